/*
 * Saves a bitmap as a JPEG under an images folder in a package-named directory on external
 * storage. It then inserts that file into MediaStore, shows the gallery-saved message on the main
 * thread, and has the media scanner index the file.
 */
package app.mvvm.callbacks

import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.bridato.manager.mvvm.viewmodel.WorkOrderViewModel

class SaveBitmapJob(private val viewModel: WorkOrderViewModel, private val bitmap: Bitmap) {
    fun run() {
        // The millisecond timestamp gives each save a distinct name unless two saves happen in the
        // same millisecond.
        val bitmapName: String = System.currentTimeMillis().toString() + ".jpg"
        val path: File = File(Environment.getExternalStorageDirectory(), viewModel.ctx.packageName)
        val imagePath: File = File(path, "images")
        var bitmapFile: File? = null
        // mkdirs returns false when the folder already exists, so isDirectory covers that case; if
        // both fail, bitmapFile stays null.
        if (imagePath.mkdirs() || imagePath.isDirectory()) {
            bitmapFile = File(imagePath, bitmapName)
        }
        try {
            val out: FileOutputStream = FileOutputStream(bitmapFile)
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
            out.close()
        } catch (e1: FileNotFoundException) {
            e1.printStackTrace()
        } catch (e1: IOException) {
            e1.printStackTrace()
        }


        try {
            MediaStore.Images.Media.insertImage(
                viewModel.ctx.contentResolver,
                bitmapFile?.absolutePath, bitmapName, null
            )
            // This launch is reached only if insertImage returns without throwing.
            GlobalScope.launch(Dispatchers.Main) {
                SaveImageToGalleryJob(viewModel).run()
            }

        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

        MediaScannerConnection.scanFile(
            viewModel.ctx, arrayOf(bitmapFile?.absolutePath), null,
            MediaScanCompletedListener(viewModel)
        )
    }
}
