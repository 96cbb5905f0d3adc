/*
 * Callback interface that receives a list of names, a list of asset file descriptors and a success
 * flag.
 */
package app.callback;

import android.content.res.AssetFileDescriptor;

import java.util.List;

public interface FileListCallback {
    void onFilesLoaded(List<String> characterNames,
                       List<AssetFileDescriptor> fileDescriptors,
                       boolean isSuccess);
}
