/*
 * Gathers device, build, app-version and network identifiers into one process-wide instance and
 * serializes them as a JSON string with URL-encoded values. getInstance builds the object on its
 * first call, and the constructor runs init, which fills the public fields from Build,
 * PackageManager, display metrics and the network interfaces. IMEI and IMSI are read lazily by
 * their getters and cached in private fields. IMEI and MAC fall back to values kept in SharedPrefs
 * and then to a random UUID, which is written back. toJson combines the cached fields with several
 * live lookups.
 */
package com.garnorio.ccpay.core;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.UnsupportedEncodingException;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;

public class DeviceInfo {
	/**
	 * Created by the first getInstance call and never reset.
	 */
	private static DeviceInfo instance = null;
	public String osRelease;
	private String imei = "";
	private String imsi = "";
	public String MANUFACTURER = "";
	public String MODEL = "";
	public String device = "";
	/**
	 * Defaults such as 3 and 160 remain only if loadBuildInfo throws before overwriting them.
	 */
	public int sdkVersion = 3;
	public int densityDpi = 160;
	public String networkType = "";
	public String ANDROID_ID = "";
	public String HARDWARE = "default";

	public String displayId = "unknown";
	public String osVersion = "unknown";
	public String board = "unknown";

	public String RESOLUTION = "";
	public int versionCode = 0;
	public String versionName;
	public boolean isArm;
	public String cpuAbi = "";
	public SharedPrefs prefs;
	public String macAddress;

	private Context mContext;

	private DeviceInfo(Context context) {
		this.mContext = context;
		// prefs must exist before init runs, because getMacAddress reads and writes it.
		prefs = new SharedPrefs(mContext);
		init();
	}

	private void init() {

		ANDROID_ID = defaultIfEmpty(getDeviceId());
		// Any network type other than TYPE_WIFI is labeled "2g/3g".
		if (NetworkUtil.getNetworkType(mContext) == ConnectivityManager.TYPE_WIFI)
			this.networkType = "wifi";
		else
			this.networkType = "2g/3g";

		this.versionCode = getVersionCode(mContext);
		this.versionName = defaultIfEmpty(getVersionName(mContext));
		this.cpuAbi = defaultIfEmpty(Build.CPU_ABI);
		// This is a substring match, so "armeabi" and "armeabi-v7a" count as ARM but "arm64-v8a"
		// does not.
		isArm = cpuAbi.contains("armeabi");
		RESOLUTION = defaultIfEmpty(getResolution());

		loadBuildInfo();

		this.macAddress = defaultIfEmpty(getMacAddress());

	}

	/**
	 * Returns the four-character string "null" rather than a null reference, so fields set through
	 * it are never empty; for example, a missing version name becomes "null".
	 */
	private String defaultIfEmpty(String str) {
		return TextUtils.isEmpty(str) ? "null" : str;
	}

	/**
	 * Any exception leaves the fields not yet assigned at their declared defaults; for example,
	 * board stays "unknown".
	 */
	private void loadBuildInfo() {
		try {
			densityDpi = mContext.getResources().getDisplayMetrics().densityDpi;
			sdkVersion = android.os.Build.VERSION.SDK_INT;
			osRelease = android.os.Build.VERSION.RELEASE;
			defaultIfEmpty(osRelease);
			MANUFACTURER = defaultIfEmpty(Build.MANUFACTURER);
			
			MODEL = defaultIfEmpty(Build.MODEL);
			device = defaultIfEmpty(Build.DEVICE);
			HARDWARE = defaultIfEmpty(Build.HARDWARE);
			displayId = defaultIfEmpty(Build.DISPLAY);
			osVersion = defaultIfEmpty(Build.VERSION.RELEASE);
			board = defaultIfEmpty(defaultIfEmpty(Build.BOARD));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sources are tried in order: the cached field, the TelephonyManager device id, the SIM
	 * serial, the "IMEI" preference, then a random UUID. Exceptions from the telephony calls are
	 * ignored and fall through to the next source. The result is always written back under "IMEI",
	 * the key read before a UUID is generated, so a generated id can be found there on later
	 * calls.
	 */
	public String getImei() {
		if (!TextUtils.isEmpty(imei)) {
			return imei;
		}
		// 获取IMEI号

		// 实例化TelephonyManager对象
		TelephonyManager telephonyManager = (TelephonyManager) mContext
				.getSystemService(Context.TELEPHONY_SERVICE);
		String tmpImei = "";
		try {
			// 获取IMEI号
			tmpImei = telephonyManager.getDeviceId();
			if (TextUtils.isEmpty(tmpImei)) {
				//如果iemi获取不到就获取sim卡序列号
				tmpImei = telephonyManager.getSimSerialNumber();
			}
		} catch (Exception e) {

		}
		
		//pad上面这两个都获取不到，从sharderd中找找看
		if(TextUtils.isEmpty(tmpImei)){
			tmpImei = prefs.getString("IMEI", tmpImei);
		}
		//还找不到，动态生成一个，并且保存到sharedrefence里
		if (TextUtils.isEmpty(tmpImei)) {
			tmpImei = UUID.randomUUID().toString();
		}
		prefs.putStringAndCommit("IMEI", tmpImei);
		
		imei = tmpImei;
		return tmpImei;
	}

	/**
	 * Only a non-empty subscriber id is effectively cached; when telephony returns empty or null,
	 * or throws, the field stays "" and every call queries again.
	 */
	public String getImsi() {

		if (!TextUtils.isEmpty(imsi)) {
			return imsi;
		}
		String tmpImsi = "";

		TelephonyManager telephonyManager = (TelephonyManager) mContext
				.getSystemService(Context.TELEPHONY_SERVICE);

		try {
			tmpImsi = telephonyManager.getSubscriberId();
		} catch (Exception e) {

		}

		if (TextUtils.isEmpty(tmpImsi)) {
			tmpImsi = "";
		}
		imsi = tmpImsi;
		return imsi;
	}

	private int getPhoneType() {
		TelephonyManager telephonyManager = (TelephonyManager) mContext
				.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager.getPhoneType();
	}

	/**
	 * Wraps the application context rather than the caller's, and the context passed on any later
	 * call is ignored.
	 */
	public static DeviceInfo getInstance(Context context) {
		if (instance == null) {
			instance = new DeviceInfo(context.getApplicationContext());
		}
		return instance;
	}

	private String getDeviceId() {
		return ReflectUtil.getSerialNumber();
	}

	private String getResolution() {
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = ((WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE));
		wm.getDefaultDisplay().getMetrics(dm);
		// Height comes first, so a display 1080 wide and 1920 tall gives "1920x1080".
		return dm.heightPixels + "x" + dm.widthPixels;
	}

	/**
	 * Returns 0 when the package cannot be found.
	 */
	public static int getVersionCode(Context context) {
		PackageManager pm = context.getPackageManager();
		int versionCode = 0;
		try {
			PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
			versionCode = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}

		return versionCode;
	}

	/**
	 * Returns "" when the package cannot be found, which init turns into "null".
	 */
	public static String getVersionName(Context context) {
		PackageManager pm = context.getPackageManager();
		String versionName = "";
		try {
			PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(),  0);
			versionName = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}

		return versionName;

	}

	/**
	 * Only the interface named wlan0, in any case, is formatted. Each byte becomes two uppercase
	 * hex digits plus a colon and the last colon is dropped, so bytes 0x0A and 0xFF give "0A:FF"
	 * (%02X on a Byte adds 256 to negatives). Exceptions are swallowed. An empty result falls back
	 * to the "MAC" preference, then to a random UUID, and the value is stored under "MAC".
	 */
	private String getMacAddress() {
		String macAddress = "";
		try {
			for (NetworkInterface networkInterface : Collections
					.list(NetworkInterface.getNetworkInterfaces())) {
				if (!networkInterface.getName().equalsIgnoreCase("wlan0")) {
					continue;
				}
				byte[] macBytes = null;
				if (Build.VERSION.SDK_INT >= 9)
					macBytes = networkInterface.getHardwareAddress();
				if (macBytes == null) {
					macAddress = "";
				}
				StringBuilder res1 = new StringBuilder();
				for (byte b : macBytes) {
					res1.append(String.format("%02X:", Byte.valueOf(b)));
				}
				if (res1.length() > 0) {
					res1.deleteCharAt(res1.length() - 1);
				}
				macAddress = res1.toString();
			}
		} catch (Exception e) {
		}

		if (TextUtils.isEmpty(macAddress)) {
			macAddress = prefs.getString("MAC", macAddress);
		}

		if (TextUtils.isEmpty(macAddress)) {
			macAddress = UUID.randomUUID().toString();
		}
		prefs.putStringAndCommit("MAC", macAddress);

		return macAddress;
	}

	/**
	 * startsWith is case-sensitive: manufacturer "Abc" with model "Abc X1" returns capitalize("Abc
	 * X1"), while model "X1" returns capitalize("Abc") + " X1".
	 */
	public static String getDeviceName() {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		if (model.startsWith(manufacturer)) {
			return StringUtil.capitalize(model);
		}
		return StringUtil.capitalize(manufacturer) + " " + model;
	}

	/**
	 * Returns true only when a gravity sensor is present; a null SensorManager gives false.
	 */
	public static boolean hasSensor(Context context) {
		SensorManager sensorManager = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);

		if (sensorManager != null) {

			return sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY) != null;
		}
		return false;
	}

	/**
	 * Longer numbers keep only their last 11 characters, so a 14-character number loses a
	 * 3-character prefix. Any exception, including one from a null number, yields "".
	 */
	public static String getPhoneNumber(Context context) {
		String phonenumber;
		try {
			TelephonyManager telephonyManager = ((TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE));
			phonenumber = telephonyManager.getLine1Number();

			if (phonenumber.length() > 11) {
				return phonenumber
						.substring(phonenumber.length() - 11);
			}
		} catch (Exception e) {
			e.printStackTrace();

			phonenumber = "";
		}

		return phonenumber;
	}

	/**
	 * String values are URL-encoded as UTF-8, while version_code, phone_type and the have_* flags
	 * go in unencoded. Optional lookups sit in their own try blocks, so a failure there omits only
	 * that key. A failure elsewhere stops filling, and the object built so far is returned.
	 * getImei and getImsi may query telephony and write prefs during this call.
	 */
	public String toJson() {
		JSONObject json = new JSONObject();

		try {

			json.put("imei", encode(this.getImei()));
			json.put("version_name", encode(versionName));
			json.put("platform", encode(cpuAbi));
			json.put("os_version", encode(osRelease));

			json.put("model_name", encode(MODEL));

			json.put("version_code", versionCode);

			json.put("wifi_mac", encode(macAddress));

			json.put("imsi", encode(getImsi()));
			json.put("manufacturer", encode(Build.MANUFACTURER));
			json.put("module_name", encode(Build.PRODUCT));
			json.put("language",
					encode(Locale.getDefault().getLanguage()));

			json.put("package_name", encode(mContext.getPackageName()));

			json.put("channel_name", encode(ChannelReader.getInstance(mContext).getChannel()));

			json.put("is_mobiledevice", true);

			try {
				json.put("phone_type", getPhoneType());
			} catch (Exception e) {
				e.printStackTrace();
			}

			json.put("resolution", encode(getResolution()));

			json.put("have_wifi", NetworkUtil.hasWifi(mContext));
			try {
				// Only checks that a LocationManager service object exists, not that GPS is
				// enabled.
				json.put("have_gps",
						((LocationManager) mContext
								.getSystemService(Context.LOCATION_SERVICE)) != null);
			} catch (Exception e) {

			}
	 
			json.put("device_name", encode(getDeviceName()));
			
			
			try {
				json.put("have_bt",
						(BluetoothAdapter.getDefaultAdapter()) != null);
			}catch(Exception e)
			{
				
			};
	 
			try {
				json.put("have_gravity", hasSensor(mContext));
			}catch(Exception e){
				
			};

			try {
				// Stores the two-character string "{}", not a nested JSON object.
				json.put("cell", "{}");
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		return json.toString();
	}

	/**
	 * The fallback uses the one-argument URLEncoder.encode, which encodes with the platform
	 * default charset.
	 */
	private String encode(String text) {
		try {
			return URLEncoder.encode(text, "utf-8");
		} catch (UnsupportedEncodingException e) {
			return URLEncoder.encode(text);
		}
	}

	/**
	 * Returns the meta-data value's toString, or null when the app has no meta-data, the key is
	 * absent or the package is not found.
	 */
	public static String getMetaData(Context context, String key) {
		String ret = null;
		try {
			PackageManager packageManager = context.getPackageManager();

			ApplicationInfo applicationInfo = packageManager
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			Bundle bundle = applicationInfo.metaData;
			if (bundle != null) {
				Object value = bundle.get(key);
				if (value != null) {
					ret = value.toString();
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return ret;
	}

}
