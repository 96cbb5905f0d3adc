/*
 * ViewModel built from a LoginOneRepository that calls only the base constructor.
 */
package app.login.repository;

import androidx.lifecycle.ViewModel;

public final class LoginOneViewModel extends ViewModel {
   public LoginOneViewModel(LoginOneRepository loginOneRepository) {
      super();
   }
}
