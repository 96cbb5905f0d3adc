/*
 * Repository that takes a RetrofitClient; its constructor only calls BaseRepository's constructor.
 */
package app.login.repository;

import com.briveto.lib_net.net.BaseRepository;
import com.briveto.lib_net.net.RetrofitClient;

public final class LoginOneRepository extends BaseRepository {
   public LoginOneRepository(RetrofitClient service) {
      super();
   }
}
