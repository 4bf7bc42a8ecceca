/*
 * Tracks one upload: its name, the .tmp file it is written to, bytes received, the expected total
 * and the open output stream. It is Parcelable so it can travel in broadcast intents, but the
 * stream is not written to the parcel, so a copy rebuilt from a Parcel has a null output.
 */
package app.wifi.server;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class UploadFile implements Parcelable {
    public static final String TAG = UploadFile.class.getCanonicalName();

	public String fileName;

	/**
	 * Reset to 0 by setFileName and raised per chunk by FileUploadHandler.
	 */
	public long uploadedSize;

    public long totalSize;

    public File file;

    public BufferedOutputStream output;

    /**
     * Starts a new upload: resets the byte count and opens a fresh .tmp output. If opening fails,
     * output is set to null.
     */
    public void setFileName(String _fileName) {
		this.fileName = _fileName;
		this.uploadedSize = 0;

        // Only the last path element of the given name is used, so "dir/a.txt" is written to
        // "a.txt.tmp"; the directory is created if absent.
        File dir = new File(StoragePaths.wifiDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // data is written to a temporary file that is renamed once the upload completes
        file = new File(StoragePaths.wifiDir, new File(_fileName).getName() + ".tmp");

        Log.d(TAG, "setFileName: " + file.getAbsolutePath());
        try {
            // FileOutputStream truncates any existing .tmp file of the same name.
            output = new BufferedOutputStream(new FileOutputStream(file));
        } catch (FileNotFoundException e) {
            output = null;
            e.printStackTrace();
        }
	}

    public UploadFile() {
    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order must match the Parcel constructor's read order: string, file, uploaded
		// size, total size.
		dest.writeString(fileName);
		dest.writeSerializable(file);
		dest.writeLong(uploadedSize);
        dest.writeLong(totalSize);
	}

    public UploadFile(Parcel in) {
		fileName = in.readString();
		file = (File) in.readSerializable();
		uploadedSize = in.readLong();
        totalSize = in.readLong();
	}

    public static final Creator<UploadFile> CREATOR = new Creator<UploadFile>() {
		@Override
		public UploadFile createFromParcel(Parcel source) {
			return new UploadFile(source);
		}

		@Override
		public UploadFile[] newArray(int size) {
			return new UploadFile[size];
		}
	};
}
