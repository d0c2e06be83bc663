/*
 * Builds File objects for download storage: each method resolves the folder through folder(), then
 * creates the folder and file on demand or deletes the file.
 */
package com.renretia.xhbadx.projects.modules.idownload.iutil.file

import android.content.Context
import com.valrato.modules.util.fplay.log.Logger
import java.io.File
import java.io.IOException

object FileUtil {

    /**
     * A null context or a null external dir is interpolated as the text null, giving the relative
     * path null/temp.
     */
    fun folder(context: Context?, folderName: String): File = if (folderName.isEmpty()) {
        File(
            "${context?.getExternalFilesDir(null)}${File.separator}${"temp"}"
        )
    } else {
        File(folderName)
    }

    /**
     * An existing folder and file are reused as they are, so repeated calls return the same path
     * without truncating its contents.
     */
    @Throws(IOException::class)
    fun createOrReturnFile(
        context: Context? = null,
        folderName: String = "",
        fileName: String
    ): File {
        val folder = folder(context, folderName)

        if (!folder.exists()) {
            folder.mkdirs()
        }
        Logger.debug("Folder: ${folder.isDirectory} ${folder.absolutePath} ${folder.canRead()} ${folder.canRead()}")

        val file = File(folder, fileName)

        if (!file.exists()) {
            file.createNewFile()
        }
        Logger.debug("File: ${file.isFile} ${file.absolutePath} ${file.canRead()} ${file.canRead()}")

        return file
    }

    /**
     * Returns true whenever no exception is thrown, even if delete() returned false; returns false
     * only when an exception was caught.
     */
    fun deleteFile(context: Context? = null, folderName: String = "", fileName: String): Boolean {
        try {
            val file = File(folder(context, folderName), fileName)
            if (file.exists()) {
                file.delete()
            }
            Logger.debug("File: ${file.exists()}}")
            return true
        } catch (e: Exception) {
            Logger.debug("Can't delete file")
        }
        return false
    }
}
