/*
 * Shrinks a photo before upload when it is more than twice the "Square" suit size, and returns the
 * path of a JPEG written to a fixed scale path; otherwise, or on failure, it returns the original
 * path.
 */
package com.peltano.it.shennan.activity.square;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.peltano.it.shennan.activity.ui.NetImageView;
import com.peltano.it.shennan.model.upload.UploadTask;

import util.StoragePaths;
import app.imageutil.IoUtils;

import java.io.File;
import java.io.FileOutputStream;

/**=============================================
 * 广场照片在上传前由本处理器按比例缩小
 * ============================================= */
class ImageCompressor implements UploadTask.ImageCompressListener
{
	final SquareNewMessageActivity activity;
	
	ImageCompressor(SquareNewMessageActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public String compress(String sourcePath)
	{
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(sourcePath, opt); //获取图片的大小信息，不解析图片
		opt.inJustDecodeBounds = false;
		float widthRatio = ((float)opt.outWidth / NetImageView.getSuitWidth("Square"));
		float heightRatio = ((float)opt.outHeight / NetImageView.getSuitHeight("Square"));
		// The larger ratio picks the tighter dimension: a 3000x1000 image against a 1000x1000 suit
		// size gives ratios 3 and 1, so ratio 3.
		float ratio = widthRatio > heightRatio ? widthRatio : heightRatio;
		
		// Images at most twice the suit size in both dimensions are uploaded unchanged.
		if(ratio <= 2.0F)
		{
			return sourcePath;
		}
		// The ratio is truncated to an integer sample step, e.g. 3.7 becomes 3.
		opt.inSampleSize = (int)ratio; //设置缩放比例
		Bitmap scaledBitmap = BitmapFactory.decodeFile(sourcePath, opt);
		
		FileOutputStream os = null;
		try
		{
			File thumbFile = new File(StoragePaths.SCALE_PHOTO_PATH);
			os = new FileOutputStream(thumbFile);
			scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
			os.flush();
			os.close();
			// Every scaled image goes to the same path, so each call overwrites the file written
			// by the previous one.
			return StoragePaths.SCALE_PHOTO_PATH;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			// null when the image could not be decoded at the sampled size
			if (scaledBitmap != null)
			{
				scaledBitmap.recycle();
			}
			IoUtils.closeQuietly(os);
		}
		// Reached only after an exception, so the original file is used instead.
		return sourcePath;
	}
}
