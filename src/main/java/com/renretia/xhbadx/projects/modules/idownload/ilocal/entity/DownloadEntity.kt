package com.renretia.xhbadx.projects.modules.idownload.ilocal.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room stores this in a table named after the class, keyed by id, so two downloads with the same
 * id cannot both be stored. New rows default to state PROGRESS and sizeFile 0.
 */
@Entity
data class DownloadEntity(
    /**
     * ID duy nhất định danh cho File Download.
     */
    @PrimaryKey
    val id: String,
    /**
     * Đường dẫn url của File Online.
     */
    val urlToDownload: String,
    /**
     * Phiên bản của File.
     */
    val version: String,
    /**
     * Tên file Local của File Online.
     */
    val fileName: String,
    /**
     * Tên thư mục chứa File được Download.
     */
    val folderName: String,

    /**
     * Trạng thái hiện tại của File Download.
     */
    var state: DownloadEntityState = DownloadEntityState.PROGRESS,

    /**
     * Kích thước tổng của File.
     */
    var sizeFile: Long = 0,

    /**
     * Các dữ liệu bổ sung cho File Download.
     */
    var extras: String,

    /**
     * Cho phép khôi phục File Download.
     */
    var enableResume: Boolean,

    /**
     * Cho phép kiểm tra MD5 File Download.
     */
    var enableCheckMd5: Boolean,

    /**
     * Chuỗi Md5.
     */
    var md5: String

)
