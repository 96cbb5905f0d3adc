package app.home.viewmodel;

import com.briveto.ft_home.ui.home.HomeRepository;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Keeps no fields; the constructor holds no reference to what it creates.
 */
public final class HomeViewModel extends ViewModel {

    public HomeViewModel(HomeRepository homeRepository) {
        super();
        new MutableLiveData<>();


    }

}
