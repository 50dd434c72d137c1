package com.mellerel.presenter;

/**
 * 聚合SDK的平台实现类，由 PermissionRegistry 按项目名登记
 */
public class TestDo {
}
