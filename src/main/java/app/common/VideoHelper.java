/*
 * Helpers for video playback. They fit a video into the screen, URL-encode the file name inside a
 * path, derive a play key from a natively decrypted auth code, decide on hardware decoding, and
 * check for a plain file by its extension. VideoSize carries the resulting width and height and
 * can be passed in a Parcel.
 */
package app.common;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.local.store.LocalVideoUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.brarovia.video.Config;
import com.brarovia.video.NativeFile;
import com.brarovia.video.dto.KeyDto;

import com.google.gson.GsonBuilder;

import d.v.AppHelper;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.videolan.libvlc.VideoType;

/**
 * @Description: 视频播放工具类
 */
public class VideoHelper {

    /**
     * Returns null when width times height is not positive. Otherwise it fits the video to the
     * screen width, or to a smaller height if the scaled height is too tall. Example: screen width
     * 1080, video 1920x1080 and reSizeHeight 600 give a ratio of 1.777. The height becomes 607,
     * which exceeds 600, so the width becomes 1066 and the height 600.
     */
    public static VideoSize computeVideoSize(int videoWidth ,int videoHeight ,int reSizeHeight){
        VideoSize vs = null;
        if(videoWidth * videoHeight > 0) {
            float videoRatio = videoWidth * 1.0f / videoHeight;
            int setWidth = ScreenUtils.getScreenWidth();
            int setHeight;
            if(reSizeHeight>0){
                setHeight = reSizeHeight;
            }else{
                setHeight = ScreenUtils.getScreenHeight();
            }
            int height = (int) (setWidth / videoRatio);
            if (height > setHeight) {
                setWidth = (int) (setHeight * videoRatio);
            } else {
                setHeight = height;
            }
            Logger.log("setWidth=" + setWidth, "setHeight=" + setHeight, "reSizeHeight=" + reSizeHeight, "videoWidth=" + videoWidth, "videoHeight=" + videoHeight);
            vs = new VideoSize(setWidth,setHeight);
        }
        return vs;
    }


    /**
     * 替换视频文件名称
     */
    public static String encodeVideoPath(String path){
        // Strips the query, takes the last path segment and removes ".vep". It encodes that name
        // and substitutes it back into the whole path, then turns every "+" into "%20". Example:
        // "h/a/my file.vep?x=1" gives the name "my file", encoded as "my+file", and the final path
        // "h/a/my%20file.vep?x=1". Java always supports UTF-8, so the catch is not expected to
        // run.
        String[] split = path.split("\\?")[0].split("/");
        String videoName = split[split.length - 1];
        String encodeName = "";
        videoName = videoName.replace(".vep","");
        try {
            encodeName = URLEncoder.encode(videoName,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Logger.log("替换前======" + path);
        path = path.replace(videoName,encodeName).replace("+","%20");
        return path;
    }

    /**
     * 或者视频需要的播放 key
     */
    public static String getPlayKey(String videoPath,Config config,Context context){
        // The native call decrypts the auth code from the path, the device id, the file sign and
        // the random seed. getFileSign must hold a decimal integer, or parseInt throws. The
        // decrypted text is parsed as KeyDto JSON, and its str is passed to computeFileKey for the
        // final key.
        String code = NativeFile.decryptAuthCode(videoPath, AppHelper.getDeviceId(context),Integer.parseInt(config.getFileSign()),config.getRandomSeed_Enc());
        GsonBuilder jsonParser = new GsonBuilder();
        KeyDto keyDto = jsonParser.create().fromJson(code,KeyDto.class);
        String str = keyDto.getStr();
        String key = LocalVideoUtils.computeFileKey(str,config);
        return key;
    }

    /**
     * 是否可以使用硬件解码
     */
    public static boolean isHardwareDecodeEnabled(Config vepHeadDto,boolean vlcError) {
        // A VLC error forces true regardless of the header. Otherwise the enFrame and enFrame_4_0
        // encrypt types and struct version 2 disable hardware decoding, and everything else
        // enables it.
        if(vlcError==true) {
            return true;
        }
        boolean canHWDecode = false;
        int iEncryptType = vepHeadDto.getIEncryptType();
        int structVersion = vepHeadDto.getStructVersion();
        if (iEncryptType == VideoType.enFrame.getType()
                || iEncryptType == VideoType.enFrame_4_0.getType()
                || structVersion == 2) {
            canHWDecode = false;
        }else{
            canHWDecode = true;
        }
        boolean enable = canHWDecode;
        Logger.log("canHWDecode:" + vepHeadDto, "enable:" + enable);
        return enable;
    }

    /**
     * 判断视频是否是普通视频
     */
    @Deprecated
    public static boolean isPlainVideo(String videoPath){
        // An empty or null path returns false. The query is removed before the extension test, so
        // "a.vep?t=1" gives false and "a.mp4" gives true.
        if(TextUtils.isEmpty(videoPath)){
            return false;
        }
        String path = videoPath.split("\\?")[0];
        return !path.endsWith(".vep");
    }

    public static class VideoSize implements Parcelable {
        public VideoSize(int videoWidth, int videoHeight) {
            this.width = videoWidth;
            this.height = videoHeight;
        }
        public int width;
        public int height;
        /**
         * Reads width and then height, which must match the order writeToParcel writes them in.
         */
        public VideoSize(Parcel in) {
            width = in.readInt();
            height = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(width);
            dest.writeInt(height);
        }
        public static final Creator<VideoSize> CREATOR = new Creator<VideoSize>() {
            @Override
            public VideoSize createFromParcel(Parcel in) {
                return new VideoSize(in);
            }

            @Override
            public VideoSize[] newArray(int size) {
                return new VideoSize[size];
            }
        };
    }
}
