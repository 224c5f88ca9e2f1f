// Stand-in for the OkHttpFinal library (cn.finalteam.okhttpfinal): the callbacks of one file
// download, all called on the main thread.
package cn.finalteam.okhttpfinal;

public class FileDownloadCallback {
    public void onStart() {
    }

    /** progress in percent (0..100, or -1 when the length is unknown); networkSpeed in bytes/s. */
    public void onProgress(int progress, long networkSpeed) {
    }

    public void onFailure() {
    }

    public void onDone() {
    }
}
