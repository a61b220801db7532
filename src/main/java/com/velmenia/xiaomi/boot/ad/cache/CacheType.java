/*
 * Integer codes for three cache pool levels: main, second and third.
 */
package com.velmenia.xiaomi.boot.ad.cache;

public class CacheType {
	//一级缓存池
	public static final int CACHE_TYPE_MAIN = 1;

	//二级缓存池
	public static final int CACHE_TYPE_SECOND = 2;

	//三级缓存池
	public static final int CACHE_TYPE_THIRD = 3;
}
