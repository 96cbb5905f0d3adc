/*
 * ViewModel built from a MainActivityRepository that calls only the base constructor.
 */
package app.main.repository;

import androidx.lifecycle.ViewModel;

public final class MainActivityViewModel extends ViewModel {

    public MainActivityViewModel(MainActivityRepository mainActivityRepository){
        super();
    }

}
