/*
 * Stateless bitmap helpers. They load from a file or URL, render a View, convert to and from
 * Base64, and crop a region clamped to the source bounds. The file and URL loaders print I/O
 * errors and return null instead of throwing.
 */
package com.tech.guka.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.util.Base64
import android.view.View
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.math.abs

object BitmapUtil {
    fun getBitmap(path: String?): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val fis = FileInputStream(path)
            val bis = BufferedInputStream(fis)
            // decodeStream yields null for undecodable data, and that null is returned as is.
            bitmap = BitmapFactory.decodeStream(bis)
            bis.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bitmap
    }

    fun saveViewAsBitmap(view: View): Bitmap? {
        var w = view.width
        var h = view.height
        // A view that has not been laid out reports size 0, so it is measured with UNSPECIFIED
        // specs to get its content size.
        if (w <= 0 || h <= 0) {
            val mw = View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
            val mh = View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
            view.measure(mw, mh)
            w = view.measuredWidth
            h = view.measuredHeight
        }
        if (w <= 0 || h <= 0) return null
        val b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        // A view with existing bounds keeps its position; otherwise it is placed at 0,0 with the
        // measured size so draw has bounds.
        if (view.right > 0 && view.bottom > 0) {
            view.layout(view.left, view.top, view.right, view.bottom)
            view.draw(c)
        } else {
            view.layout(0, 0, w, h)
            view.draw(c)
        }
        return b
    }

    fun convertBase64ToPic(base64:String):Bitmap?{
        // Strips a data-URI style prefix: only the second comma-separated piece is decoded.
        val realBase64Str = if (base64.contains(",")) base64.split(",")[1] else base64
        val decodedByte = Base64.decode(realBase64Str, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(decodedByte,0,decodedByte.size)
    }

    fun convertBitmapToBase64(bitmap: Bitmap):String{
        val byteArrayOutputStream = ByteArrayOutputStream()
        // JPEG at quality 80 is lossy and keeps no alpha channel.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream)
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
    }

    fun extractFace(
            bmp: Bitmap,
            x1: Int,
            y1: Int,
            cropWidth: Int,
            cropHeight: Int,
            width: Int,
            height: Int
    ): Bitmap {
        var x = x1
        var y = y1
        var w = cropWidth
        var h = cropHeight
        // A negative start is moved to 0 and the size is cut by the same amount, e.g. x1=-5,
        // cropWidth=100 gives x=0 and size 95.
        if (x < 0) {
            w -= abs(x)
            x = 0
        }
        if (y < 0) {
            h -= abs(y)
            y = 0
        }
        // The region is clamped to end inside bmp. For example, x=50 and w=100 on a bitmap 120
        // wide gives w=70.
        if (w + x > bmp.width) {
            w = bmp.width - x
        }
        if (h + y > bmp.height) {
            h = bmp.height - y
        }
        // A size above width or height is replaced by width - x or height - y. For example, w=95,
        // width=80 and x=10 gives 70.
        return Bitmap.createBitmap(bmp, x, y, if (w > width) width - x else w, if (h > height) height - y else h)
    }

    fun getBitmapFromURL(src: String?): Bitmap? {
        return try {
            val url = URL(src)
            val connection: HttpURLConnection = url
                .openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            val input = connection.inputStream
            // use closes the stream even if decoding throws; disconnect runs once use returns.
            input.use { BitmapFactory.decodeStream(it) }.also { connection.disconnect() }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Returned in the order width, height.
     */
    fun getBitmapDimensions(bitmap: Bitmap):IntArray{
        return intArrayOf(bitmap.width,bitmap.height)
    }
}
