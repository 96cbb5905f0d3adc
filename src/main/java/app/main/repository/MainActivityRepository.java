/*
 * Repository that takes a RetrofitClient; its constructor only invokes BaseRepository's
 * no-argument constructor.
 */
package app.main.repository;

import com.briveto.lib_net.net.BaseRepository;
import com.briveto.lib_net.net.RetrofitClient;

public final class MainActivityRepository extends BaseRepository {

    public MainActivityRepository(RetrofitClient service) {
        super();

    }

}
