package com.weltevex.dankeAd;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AsyncImageLoader {
	private static AsyncImageLoader instance = null;
	HashMap<String, SoftReference<Bitmap>> cache;
	private ThreadPoolExecutor executor;
	private static File cacheDir = null;
	
	private static int getFileSize(File file) {

		   int size = 0;
		   FileInputStream fis=null;
		   try {
			    
		           fis= new FileInputStream(file);
		           size = fis.available();
		   } catch (Exception e) {
		           e.printStackTrace();
		   }finally{
		       if(fis!=null)
		           try {
		               fis.close();
		           } catch (IOException e) {
		               e.printStackTrace();
		           }
		   }
		   return size;

	}
	
	static Context appContext;
	
	private AsyncImageLoader(Context context) {
		  if (Environment.getExternalStorageState().equals(
		      Environment.MEDIA_MOUNTED)) {
		    cacheDir = new File(Environment.getExternalStorageDirectory().getPath()
		        + "/dydad/cache");
		    if (!cacheDir.exists())
		      cacheDir.mkdirs();
		  } else
		    cacheDir = context.getCacheDir();
		cache = new HashMap<String, SoftReference<Bitmap>>();
		executor = new ThreadPoolExecutor(1, 50, 180L, TimeUnit.SECONDS,
				new LinkedBlockingQueue<Runnable>());
	}
	
	public static AsyncImageLoader getInstance(Context context) {
		if (instance == null) {
			instance = new AsyncImageLoader(context);
			appContext = context;
		}
		return instance;
	}
	
	
  private static String toCacheFileName(String url) {
    String fileName = null;
    if (url == null)
      throw new RuntimeException("Null url passed in");
    else {
      fileName = url.replaceAll("[.:/,%?&=]", "+")
          .replaceAll("[+]+", "+");
    }
    return fileName;
  }
	
	public static Bitmap loadCachedBitmap(Context context, String url) {
		Bitmap bitmap = null;
		if (url != null && url.length() != 0) {
			String cacheFileName = toCacheFileName(url);
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				if (cacheDir == null) {
					cacheDir = new File(Environment
							.getExternalStorageDirectory().getPath()
							+ "/dydad/cache");
				}
				if (!cacheDir.exists())
					cacheDir.mkdirs();
			} else {
				cacheDir = context.getCacheDir();
			}
			File file = new File(cacheDir, cacheFileName);
			if (file.exists() || file.isDirectory()) {
				try {
					int fsize = getFileSize(file);
					if (fsize > 0)
						bitmap = BitmapFactory.decodeFile(file
								.getAbsolutePath());
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}

		return bitmap;
	}
	
	
	
	public static Bitmap loadBitmap(Context context, String url) {
		Bitmap bitmap = null;
		try {
			if (url != null && !"".equals(url)) {
				String cacheFileName = toCacheFileName(url);
					if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
						if (cacheDir == null) {
							cacheDir = new File(Environment.getExternalStorageDirectory().getPath() + "/dydad/cache");
						}
							if (!cacheDir.exists())
								cacheDir.mkdirs();
					} else {
						cacheDir = context.getCacheDir();
					}
				File file = new File(cacheDir, cacheFileName);
				if (!file.exists() && !file.isDirectory()) {
					try {
						DankeUtils.downloadFile(appContext, url, file);	
						DankeUtils.log("AsyncImageLoader", "load img from web...！");
					} catch (Exception e) {
						if (file.exists()) {
							file.delete();
						}
						Log.i("AsyncImageLoader", e.toString() + "img download error");
					}
				} else {
					DankeUtils.log("AsyncImageLoader", "load img from local...！");
				}
				bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return bitmap;
	}
	
	public final Bitmap loadAsync(String url,ImageCallback callback) {
		Bitmap bitmap = null;
		if (cache != null && cache.containsKey(url)) {
			SoftReference<Bitmap> softreference = cache.get(url);
			bitmap = softreference.get();
			if (bitmap != null && bitmap.isRecycled() == false)
				return bitmap;
		}
		
		ImageResultHandler resultHandler = new ImageResultHandler(this, callback, url);
		executor.execute(new ImageDownloadTask(this, url, callback, resultHandler));
		return bitmap;
	}

	public final void clearCache()
	{
		if (cache != null && cache.isEmpty() == false) {
			
			int recycled = 0;
			for (Iterator<HashMap.Entry<String, SoftReference<Bitmap>>> iterator = cache.entrySet().iterator(); iterator.hasNext();) {
				HashMap.Entry<String, SoftReference<Bitmap>> entry = iterator.next();
				SoftReference<Bitmap> softreference = entry.getValue();
				Bitmap bitmap = softreference.get();
				if (bitmap != null && bitmap.isRecycled() == false) {
					DankeUtils.log("AsyncImageLoader","recyledBitmap cache "+recycled);
					bitmap.recycle();
					recycled++;
				}
				iterator.remove();
			}
			cache.clear();
		}
	}

	public interface ImageCallback {

		public abstract void imageLoaded(Bitmap bitmap, String imageUrl);
	}

}
