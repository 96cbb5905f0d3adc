/*
 * ViewModel that accepts a HomeRepository and only calls the base constructor.
 */
package app.home.viewmodel;

import com.briveto.ft_home.ui.home.HomeRepository;

import androidx.lifecycle.ViewModel;

/**
 * Keeps no fields.
 */
public final class HomeViewModel extends ViewModel {

    public HomeViewModel(HomeRepository homeRepository) {
        super();


    }

}
