/*
 * Turns a picked or camera image, or a picked PDF, into a local file the app can use. Images are
 * decoded from a file path or a content URI. When the longer side exceeds
 * ImageSetup.imageDimension it is scaled down to that value, and a square image is set to it on
 * both sides. The image is then compressed to JPEG at ImageSetup.imageCompression and decoded
 * again. getModifiedBitmap writes that bitmap into a cache file, while getNewModifiedBitmap writes
 * the compressed bytes into filesDir under a millisecond timestamp and returns the key and path.
 * PDFs are copied from their URI into filesDir and deleted again when they exceed
 * MAX_DOCUMENT_FILE_SIZE.
 */
package de.valvonor.kuechen.core.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import de.valvonor.kuechen.core.modules.document.DownloadDocumentCoroutineWorker
import de.valvonor.kuechen.core.modules.document.data.DocumentPreviewExtra
import de.valvonor.kuechen.core.modules.document.data.FileExtension
import de.valvonor.kuechen.core.modules.setup.data.ImageSetup
import de.valvonor.kuechen.core.utils.toplevelfun.loge
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Calendar

object FileProcessor {

    /**
     * Cache file name that saveBitmapToFile uses when getModifiedBitmap gets no imageName.
     */
    const val CONST_UPLOAD_IMAGE_NAME = "imageToUpload.jpg"

    /**
     * Limit in whole kilobytes, checked against getKilobytes of the copied PDF, so 4096 means 4096
     * * 1024 bytes.
     */
    private const val MAX_DOCUMENT_FILE_SIZE = 4096

    /**
     * Skips an empty path and a missing file, and ignores the Boolean that delete returns.
     */
    fun deleteFile(filePath: String) {
        val file = File(filePath)
        if (filePath.isNotEmpty() && file.exists()) {
            file.delete()
        }
    }

    /**
     * Runs processImage, then writes any bitmap it returns to a cache file named imageName or
     * CONST_UPLOAD_IMAGE_NAME. The result carries only the bitmap and the error; no file path or
     * key is set.
     */
    fun getModifiedBitmap(documentFileType: DocumentPreviewExtra,
                          documentExtraData: String,
                          context: Context,
                          imageName: String? = null): BitmapResult {
        val (bitmap, imageError) = processImage(documentFileType, documentExtraData, context)
        bitmap?.let {
            saveBitmapToFile(it, imageName)
        }

        // processImage signals success with a null error, which becomes ImageError.NONE here.
        return BitmapResult(imageBitmap = bitmap,
                            imageError = imageError ?: ImageError.NONE)
    }

    /**
     * Overwrites the file from DownloadDocumentCoroutineWorker.getCacheFile, so repeated calls
     * with the same name keep only the last image. Quality 100 re-encodes a bitmap that was
     * already compressed at ImageSetup.imageCompression.
     */
    private fun saveBitmapToFile(imageBitmap: Bitmap, filePath: String? = "imageToUpload.jpg") {
        val file =
            if (filePath == null) {
                DownloadDocumentCoroutineWorker.getCacheFile(CONST_UPLOAD_IMAGE_NAME)
            } else {
                DownloadDocumentCoroutineWorker.getCacheFile(filePath)
            }
        FileOutputStream(file).use {
            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
    }

    /**
     * Follows the same decode, resize and compress steps as processImage. documentExtraData is
     * always parsed as a URI here, and it is the compressed bytes, not a re-encoded bitmap, that
     * get written to filesDir.
     */
    fun getNewModifiedBitmap(documentFileType: DocumentPreviewExtra,
                             documentExtraData: String,
                             context: Context): BitmapResult {
        // The millisecond timestamp names the file and is returned as uniqueKey.
        val uniqueKey = Calendar.getInstance().timeInMillis
        val fileName = "$uniqueKey.${documentFileType.extension}"

        // ImageDecoder exists only from API 28 (P), so older devices use the MediaStore call. Any
        // exception, such as an unparsable URI or a denied read, turns into null.
        var imageBitmap: Bitmap? = runCatching {
            val uri = Uri.parse(documentExtraData)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val source = ImageDecoder.createSource(context.contentResolver, uri)
                ImageDecoder.decodeBitmap(source)
            } else {
                MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
            }
        }.getOrNull()

        if (imageBitmap == null) {
            return BitmapResult(imageBitmap = null, imageError = ImageError.CAN_NOT_READ_FILE)
        }

        val imageSize: Pair<Int, Int> =
            imageBitmap.width to imageBitmap.height

        val correctImageSize: Pair<Int, Int> =
            getCorrectImageSize(imageSize)

        // Scaling happens only when both sides change. If imageDimension were 1024, 4000x3000
        // gives a target of 1024x768.
        if (correctImageSize.first != imageSize.first && correctImageSize.second != imageSize.second) {
            imageBitmap = Bitmap.createScaledBitmap( /* src = */imageBitmap, /* dstWidth = */
                correctImageSize.first, /* dstHeight = */correctImageSize.second, /* filter = */
                false
            )
        }

        if (imageBitmap == null) {
            return BitmapResult(imageBitmap = null, imageError = ImageError.CAN_NOT_RESIZE)
        }

        // The same bytes are decoded for the returned bitmap and saved to disk, so both show the
        // same compression loss.
        val stream = ByteArrayOutputStream()
        imageBitmap.compress(Bitmap.CompressFormat.JPEG, ImageSetup.imageCompression, stream)
        val byteArray: ByteArray = stream.toByteArray()
        stream.close()

        val newImageBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)

        if (newImageBitmap == null) {
            return BitmapResult(imageBitmap = null, imageError = ImageError.CAN_NOT_COMPRESS)
        }

        // saveDownloadedFile reads this stream to its end and closes it.
        val (saveFileError, filePath) = saveDownloadedFile(fileName,
            context,
            ByteArrayInputStream(byteArray))

        if (saveFileError) {
            return BitmapResult(imageBitmap = null, imageError = ImageError.CAN_NOT_SAVE_FILE)
        }
        return BitmapResult(imageBitmap = newImageBitmap, filePath = filePath, uniqueKey = uniqueKey,
                            imageError = ImageError.NONE)
    }

    /**
     * For a camera photo documentExtraData is a file path. For anything else it is a URI string.
     */
    private fun processImage(documentFileType: DocumentPreviewExtra,
                             documentExtraData: String,
                             context: Context): Pair<Bitmap?, ImageError?> {
        var imageBitmap: Bitmap? =
            if (documentFileType.isCameraPhoto()) {
                val file = File(documentExtraData)
                if (!file.exists()) {
                    null
                } else {
                    // Yields null when the file cannot be decoded, which leads to
                    // CAN_NOT_READ_FILE below.
                    BitmapFactory.decodeFile(file.absolutePath)
                }
            } else {
                runCatching {
                    val uri = Uri.parse(documentExtraData)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        val source = ImageDecoder.createSource(context.contentResolver, uri)
                        ImageDecoder.decodeBitmap(source)
                    } else {
                        MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
                    }
                }.getOrNull()
            }

        if (imageBitmap == null) {
            return Pair(null, ImageError.CAN_NOT_READ_FILE)
        }

        val imageSize: Pair<Int, Int> =
            imageBitmap.width to imageBitmap.height

        val correctImageSize: Pair<Int, Int> =
            getCorrectImageSize(imageSize)

        if (correctImageSize.first != imageSize.first && correctImageSize.second != imageSize.second) {
            imageBitmap = Bitmap.createScaledBitmap( /* src = */imageBitmap, /* dstWidth = */
                correctImageSize.first, /* dstHeight = */correctImageSize.second, /* filter = */
                false
            )
        }

        if (imageBitmap == null) {
            return Pair(null, ImageError.CAN_NOT_RESIZE)
        }

        // Encoding to JPEG and decoding again makes the returned bitmap already carry the quality
        // loss of ImageSetup.imageCompression.
        val stream = ByteArrayOutputStream()
        imageBitmap.compress(Bitmap.CompressFormat.JPEG, ImageSetup.imageCompression, stream)
        val byteArray: ByteArray = stream.toByteArray()

        val newImageBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)

        if (newImageBitmap == null) {
            return Pair(null, ImageError.CAN_NOT_COMPRESS)
        }

        return Pair(newImageBitmap, null)
    }

    /**
     * Writes into filesDir. The first value is the error flag and is true when saveFile could not
     * write the file.
     */
    fun saveDownloadedFile(
        fileName: String,
        context: Context,
        inputStream: InputStream
    ): Pair<Boolean, String> {
        val pdfPath = context.filesDir
        val file = File(pdfPath, fileName)
        val path = file.path

        saveFile(inputStream, path)
        // The flag comes from whether the file exists after the write. saveFile deletes the file
        // on failure, so a failed write gives true. The path is returned in both cases.
        return !file.exists() to path
    }

    /**
     * Copies in 4096-byte chunks until read returns -1. An exception is logged, the partial file
     * is deleted and nothing is rethrown. The input is closed after success or failure, but the
     * early return on a null path leaves it open.
     */
    private fun saveFile(input: InputStream, pathWhereYouWantToSaveFile: String?) {
        if (pathWhereYouWantToSaveFile == null) return
        val fileReader = ByteArray(4096)
        runCatching {
            FileOutputStream(File(pathWhereYouWantToSaveFile)).use { outputStream ->
                while (true) {
                    val read: Int = input.read(fileReader)
                    if (read == -1) break
                    outputStream.write(fileReader, 0, read)
                }
                outputStream.flush()
            }
        }.onFailure {
            loge("saveFile", it)
            File(pathWhereYouWantToSaveFile).delete()
        }
        input.close()
    }

    private fun getCorrectImageSize(imageSize: Pair<Int, Int>): Pair<Int, Int> {
        val imageWidth = imageSize.first
        val imageHeight = imageSize.second
        // Keeps the size when the longer side is within imageDimension. A square always becomes
        // imageDimension on both sides, so 500x500 with a dimension of 1024 is enlarged to
        // 1024x1024, and 2000x2000 is reduced.
        return when {
            imageWidth > imageHeight -> {
                // Landscape
                if (imageWidth > ImageSetup.imageDimension) {
                    getLandscapeNewSize(imageSize)

                } else {
                    imageSize
                }
            }
            imageHeight > imageWidth -> {
                if (imageHeight > ImageSetup.imageDimension) {
                    getPortraitNewSize(imageSize)

                } else {
                    imageSize
                }
            }
            else -> {
                // Square
                ImageSetup.imageDimension to ImageSetup.imageDimension
            }
        }
    }

    /**
     * Copies the PDF behind documentExtraData into filesDir as <timestamp>.pdf. If openInputStream
     * returns null, nothing is copied and the empty file passes the size check. Exceptions from
     * opening, writing or reading the file are not caught here.
     */
    fun getPdfDocumentFileResult(context: Context, documentExtraData: String): PdfDocumentResult {
        val pdfUri = Uri.parse(documentExtraData)
        val uniqueKey = Calendar.getInstance().timeInMillis
        val fileName = "$uniqueKey.${FileExtension.PDF.extension}"
        val pdfPath = context.filesDir
        val file = File(pdfPath, fileName)
        val path = file.path

        FileOutputStream(file).use { outputStream ->
            context.contentResolver.openInputStream(pdfUri)?.use { inputStream ->
                inputStream.copyTo(outputStream)
            }
        }

        // The size check runs after the copy, so a rejected file is deleted from filesDir.
        val fileSize =
            getKilobytes(File(path).readBytes().size)

        // The check uses whole kilobytes. 4096 * 1024 + 1023 bytes counts as 4096 KB and is
        // accepted, while 4097 * 1024 bytes is rejected and returns null path and key.
        return if (fileSize > MAX_DOCUMENT_FILE_SIZE) {
            file.delete()
            PdfDocumentResult(pdfDocumentPath = null, uniqueKey = null, pdfDocumentError = PdfDocumentError.FILE_TOO_BIG)
        } else {
            PdfDocumentResult(pdfDocumentPath = path, uniqueKey = uniqueKey)
        }
    }

    /**
     * Truncating division: 1023 bytes gives 0 and 2047 gives 1.
     */
    private fun getKilobytes(byteArraySize: Int): Int {
        return byteArraySize / 1024
    }

    /**
     * The factor is whole-number division and is at least 1 here, because the caller only asks
     * when the width exceeds imageDimension. The height is scaled by the exact ratio.
     */
    private fun getLandscapeNewSize(imageSize: Pair<Int, Int>): Pair<Int, Int> {
        val newImageSize: Int =
            imageSize.first / ImageSetup.imageDimension
        return if (newImageSize == 0) {
            imageSize
        } else {
            // Long arithmetic keeps the product from overflowing Int. The result is truncated, so
            // 4000x3001 with a dimension of 1024 gives a height of 768.
            ImageSetup.imageDimension to (imageSize.second.toLong() * ImageSetup.imageDimension / imageSize.first).toInt()
        }
    }

    /**
     * Mirrors getLandscapeNewSize with the sides swapped: the height becomes imageDimension and
     * the width scales by the same ratio, so 1500x2000 with a dimension of 1024 gives 768x1024.
     */
    private fun getPortraitNewSize(imageSize: Pair<Int, Int>): Pair<Int, Int> {
        val newImageSize: Int =
            imageSize.second / ImageSetup.imageDimension

        return if (newImageSize == 0) {
            imageSize
        } else {
            (imageSize.first.toLong() * ImageSetup.imageDimension / imageSize.second).toInt() to ImageSetup.imageDimension
        }
    }
}
