/*
 * Builds a VideoConfig for a video, from a local file or from a remote file, and reports progress
 * to the caller's Handler as message codes. For a local location it reads the config bytes in one
 * step through NativeFile.getFileByte. For a remote location it chains three blocking HTTP calls:
 * loadVideoConfig sends a HEAD request for the total size, getConfigFileSize reads a 4-byte length
 * from the file's tail, and getConfigFile fetches that many trailing bytes for
 * NativeFile.extractfile, which also writes the file at StoragePaths.indexDir. loadVideoConfig
 * sets the handler, videoKey and videoConfig fields that the two later methods read, so it must
 * run first.
 */
package app.local.store;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.brarovia.video.Config;
import com.brarovia.video.NativeFile;
import com.brarovia.video.dto.VideoConfig;

import d.v.AppHelper;

import app.common.Logger;
import app.wifi.server.StoragePaths;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

public class VideoConfigLoader{
	public Message message;
	public VideoConfig videoConfig;
	public String videoKey;
	/**
	 * Set on every loadVideoConfig call; getConfigFileSize and getConfigFile send through it, so
	 * calling them first hits a null handler.
	 */
	public Handler handler;

	/**
	 * The online calls use execute() and block the calling thread until the whole chain finishes.
	 * The returned videoConfig is the same object getConfigFile fills during this call. On failure
	 * it stays empty, and only the handler's message tells the caller what happened.
	 */
	public VideoConfig loadVideoConfig(final Context context, final String location, final boolean isOnline, boolean isEncrypt, Handler handler,final String fileName,String videoUniqueId,String videoKey){
		message = new Message();
		this.videoKey=videoKey;
		this.handler = handler;
		videoConfig = new VideoConfig();
		if (isOnline) {
			// An empty online location sends 2017 and returns null, the only null return.
			if(TextUtils.isEmpty(location)){
				message.what = 2017;
				this.handler.sendMessage(message);
				return null;
			}
			final String url = location;
			long l = System.currentTimeMillis();
			Logger.debug("head开始：");
			// The interceptor's level is NONE, so it logs nothing.
			HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE);
			OkHttpClient.Builder build = new OkHttpClient.Builder();
			build.connectTimeout(60L, TimeUnit.SECONDS);
			build.readTimeout(60L, TimeUnit.SECONDS);
			build.writeTimeout(60L, TimeUnit.SECONDS);
			build.addInterceptor(interceptor);
			OkHttpClient client = build.build();
			final String s = url.split("\\?")[0];
			String[] ns = s.split("/");
			String encodedPart = ns[ns.length-1];
			final String name = encodedPart.replace(".vep","");
			Logger.trace();
			String u = "";
			try {
				// URLEncoder writes spaces as "+", so the URL is later rewritten with "%20": "My
				// Clip" becomes "My+Clip", then "My%20Clip". That rewrite turns every "+" in the
				// URL into "%20".
				u = URLEncoder.encode(name, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// the file name part of the url is sent percent-encoded
			final String its = url.replace(name,u).replace("+","%20");
			Logger.debug("name=" + name, "url=" + its);
			Request.Builder head = new Request.Builder();
			head.url(its);
			head.method("HEAD", null);
			final Request mRequest = head.build();
			Call call = client.newCall(mRequest);
			try {
				Response responseBody = call.execute();
				String contentLength = responseBody.header("Content-Length");
				// Only the header is needed, so the response is closed before the size is parsed.
				responseBody.close();
				long fileSize = 0;
				// A missing or non-numeric Content-Length leaves size 0, which skips the config
				// fetch and sends 2018.
				if (!TextUtils.isEmpty(contentLength) && TextUtils.isDigitsOnly(contentLength)){
					fileSize = Long.parseLong(contentLength);
				}
				Logger.debug("head请求完成：fileSize：" + fileSize,"time:"+(System.currentTimeMillis()-l));
				if(fileSize!=0){
					// Continues synchronously with the encoded URL, not the raw location.
					getConfigFileSize(its, fileSize,fileName);
				}else {
					message.what = 2018;
					this.handler.sendMessage(message);
				}

			} catch (IOException e) {
				e.printStackTrace();
				// Only an IOException from the HEAD call reaches this catch; getConfigFileSize
				// handles its own failures.
				message = new Message();
				message.what = 1100;
				this.handler.sendMessage(message);
			}
		}else {
			Message msg = new Message();
			// Only null is rejected here; unlike the online branch, an empty string goes on to
			// NativeFile.
			if(location==null){
				Logger.error("UnEncryptFile path="+location);
				msg.what = 2018;
				this.handler.sendMessage(msg);
				return videoConfig;
			}
			Config config = new Config();
			// getFileByte fills config in place and returns the config bytes, or null, which sends
			// 2018.
			byte[] videoConfigBytes = NativeFile.getFileByte(location,config);
			if (videoConfigBytes != null) {
				// On this path 2016 is sent before the fields are set, whereas getConfigFile sets
				// them first.
				msg.what = 2016;
				this.handler.sendMessage(msg);

				videoConfig.setBytes(videoConfigBytes);
				videoConfig.setConfig(config);
				videoConfig.setLocation(location);
				videoConfig.setUrl(isOnline);
				videoConfig.setVideoKey(this.videoKey);
				videoConfig.setTitle(fileName);
			}else {
				Logger.error("UnEncryptFile bytes="+videoConfigBytes);
				msg.what = 2018;
				this.handler.sendMessage(msg);
			}

		}
		return videoConfig;
	}

	/**
	 * Reads the last 4 bytes with a Range request and decodes them with AppHelper.readInt as the
	 * config length; with fileSize 1000 the header is "bytes=996-". Only 206 is accepted; a 200
	 * whole-file reply or any other code sends 1100. A length above fileSize sends 2018, and any
	 * other length goes straight to getConfigFile.
	 */
	public final void getConfigFileSize(final String url, final long fileSize,String fileName){
		final long l = System.currentTimeMillis();
		final Message msg = new Message();
		Logger.debug("获取configFileSize开始：" + l);
		HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE);
		Request.Builder builder = new Request.Builder();
		OkHttpClient.Builder build = new OkHttpClient.Builder();
		build.connectTimeout(60L, TimeUnit.SECONDS);
		build.readTimeout(60L, TimeUnit.SECONDS);
		build.writeTimeout(60L, TimeUnit.SECONDS);
		build.retryOnConnectionFailure(true);
		build.addInterceptor(interceptor);
		OkHttpClient client = build.build();
		builder.url(url);
		// the config size is stored in the last 4 bytes of the file
		builder.addHeader("Range", "bytes=" + (fileSize - 4) + "-");
		Request request = builder.build();
		Call call = client.newCall(request);
		try {
			Response responseBody = call.execute();
			if(responseBody.code()!=206){
				responseBody.close();
				this.message = new Message();
				this.message.what = 1100;
				this.handler.sendMessage(this.message);
				return;
			}
			ResponseBody responseBody1 = responseBody.body();
			InputStream is = responseBody1.byteStream();
			byte[] b = new byte[4];
			// Loops until read reports end of stream; each call writes into b from index 0.
			while (is.read(b) > 0) {
			}
			int configFileSize = AppHelper.readInt(b, 0);
			// Negative lengths pass this check and are rejected at the start of getConfigFile.
			if (configFileSize > fileSize) {
				Logger.error("UnEncryptFile " + " configFileSize > fileSize", configFileSize, fileSize);
				responseBody1.close();
				msg.what = 2018;
				this.handler.sendMessage(msg);
				return;
			}
			responseBody1.close();
			if (configFileSize == AppHelper.readInt(b, 0)) {
				final long l2 = System.currentTimeMillis();
				Logger.debug("获取configFileSize结束："+configFileSize,"time:"+(l2 - l));
				getConfigFile(url, fileSize, true, configFileSize,fileName);
			}
		} catch (IOException e) {
			e.printStackTrace();
			Logger.error("UnEncryptFile  " + e.getLocalizedMessage());
			msg.what = 2018;
			this.handler.sendMessage(msg);
		}
	}

	/**
	 * Downloads the last configFileSize bytes and decodes them natively into a Config and the
	 * index file. For example, fileSize 1000 and configFileSize 200 request "bytes=800-". A length
	 * below 0 or above fileSize sends 2018 before any request.
	 */
	public final void getConfigFile(final String url,final long fileSize,boolean isUrl,int configFileSize,String fileName){
		Message msg = new Message();
		long l = System.currentTimeMillis();
		Logger.debug("获取配置信息开始："+l);
		if (configFileSize > fileSize || configFileSize < 0) {
			Logger.error("UnEncryptFile configFileSizeError "+configFileSize);
		    msg.what = 2018;
		    this.handler.sendMessage(msg);
			return;
		}
		HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE);

		int headLength = configFileSize;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Config config;
		OkHttpClient.Builder build = new OkHttpClient.Builder();
		build.connectTimeout(60L, TimeUnit.SECONDS);
		build.readTimeout(60L, TimeUnit.SECONDS);
		build.writeTimeout(60L, TimeUnit.SECONDS);
		build.addInterceptor(interceptor);
		OkHttpClient client = build.build();
		Request.Builder url1 = new Request.Builder();
		url1.url(url);
		url1.addHeader("Range", "bytes=" + (fileSize - headLength) + "-");
		Request mRequest = url1.build();
		Call call1 = client.newCall(mRequest);
		Response responseBody1 = null;
		try {
				responseBody1 = call1.execute();
				if(responseBody1.code()!=206){
					this.message = new Message();
					this.message.what = 1100;
					this.handler.sendMessage(this.message);
					return;
				}
				ResponseBody responseBody2 = responseBody1.body();
				InputStream is = responseBody2.byteStream();
				int size;
				int len;
				// The buffer is capped at 8192 bytes. A configFileSize of 0 gives an empty buffer,
				// the loop never runs, and no message is sent.
				byte[] bytes = new byte[Math.min(configFileSize, 8192)];
				size = 0;
				// Each read asks only for the bytes still missing, so size never passes
				// configFileSize and the block below runs once, when it is reached exactly; 20000
				// bytes arrive in reads of at most 8192, 8192 and 3616.
				while (size < configFileSize && (len = is.read(bytes, 0, Math.min(bytes.length, configFileSize - size))) != -1) {
					out.write(bytes, 0, len);
					if ((size += len) == configFileSize){
						config = new Config();
						// The index file is deleted and recreated empty before extraction, so each
						// load replaces the previous index.
						File preciseFile = new File(StoragePaths.indexDir);
						if (!preciseFile.getParentFile().exists())
							preciseFile.getParentFile().mkdirs();
						if (preciseFile.exists())
							preciseFile.delete();
						preciseFile.createNewFile();
						int exitCode = NativeFile.extractfile(out.toByteArray(), out.toByteArray().length, config, preciseFile.getAbsolutePath());
						// The struct version is read from config even though extraction failed,
						// and it picks the code: above 4 sends 3001, below 2 sends 3002, anything
						// else sends 2018.
						if (exitCode != 0) {
							Logger.debug("UnEncryptFile 解析配置文件失败 ");
							if(config.getStructVersion()>4){
								msg.what = 3001;
							}else if(config.getStructVersion()<2){
								msg.what = 3002;
							}else {
								msg.what = 2018;
							}
							this.handler.sendMessage(msg);
							return;
						}
						// All fields are set before 2016 goes out.
						this.videoConfig.setBytes(out.toByteArray());
						this.videoConfig.setConfig(config);
						this.videoConfig.setLocation(url);
						this.videoConfig.setUrl(isUrl);
						this.videoConfig.setIndex(preciseFile.getAbsolutePath());
						this.videoConfig.setVideoKey(videoKey);
						this.videoConfig.setTitle(fileName);
						msg.what = 2016;
						this.handler.sendMessage(msg);
					}
				}
				// If the stream ends before configFileSize bytes arrive, the loop exits with no
				// message at all.
				long l2 = System.currentTimeMillis();
				Logger.debug("获取配置信息结束:"+(l2 - l));
				responseBody2.close();
		} catch (IOException e) {
			this.message = new Message();
			this.message.what = 1100;
			this.handler.sendMessage(this.message);
			return;
		} finally {
			// Closes the response on every path, including the non-206 return and the IOException
			// return.
			if (responseBody1 != null) {
				responseBody1.close();
			}
		}
	}
}
