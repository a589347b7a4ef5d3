/*
 * Shares the path separator and the cached external database directory.
 */
package app.storage;

import java.io.File;

/**
 * 存储路径相关的常量
 * 
 */
public class StoragePaths {
	public static final String separator = File.separator;

	/** 外部存储上存放数据库文件的目录 **/
	public static File storageDir = null;

}
