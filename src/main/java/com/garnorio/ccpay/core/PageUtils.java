package com.garnorio.ccpay.core;

import java.util.List;

public class PageUtils {

	/**
	 * 下一页的页码（从 1 开始）
	 */
	public static int nextPageNumber(List list, int pageSize) {
		int size = list == null ? 0 : list.size();
		return size / pageSize + 1;
	}
}
