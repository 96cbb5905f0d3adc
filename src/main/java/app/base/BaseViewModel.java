package app.base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

/** A view model that pages a list of T, 10 items a page, from the data source the subclass creates. */
public abstract class BaseViewModel<T> extends ViewModel {
    private DataSource<Integer, T> dataSource;
    private LiveData<PagedList<T>> pages;

    public abstract DataSource<Integer, T> createDataSource();

    public LiveData<PagedList<T>> getPages() {
        if (pages == null) {
            pages = new LivePagedListBuilder<>(new DataSource.Factory<Integer, T>() {
                @Override
                public DataSource<Integer, T> create() {
                    return dataSource = createDataSource();
                }
            }, 10).build();
        }
        return pages;
    }

    /** The current data source, null until the pages are built; invalidating it reloads them. */
    public DataSource<Integer, T> getDataSource() {
        return dataSource;
    }
}
