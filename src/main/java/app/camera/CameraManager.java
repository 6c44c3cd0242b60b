/*
 * Wraps one CommonCustomSdkProtocol, created in the constructor, for device search, Wi-Fi access
 * point lookup and configuration, and status queries. createSearchHandle stores the X3 result in
 * the static searchHandle, and connectWifiAp returns 0 until that value is nonzero, so a search
 * handle has to be created first. connectWifiAp and setWifiConfig share one sequence: V3, then E0,
 * and on a positive E0 a single request (g0 or v0) followed by p1 and H0; a non-positive E0 calls
 * Y3 instead, and the method returns 0. Most wrappers return -2 when protocol is null.
 */
package app.camera;

import com.Player.Source.TDevWifiInfor;
import com.Player.Source.TSearchDev;
import com.Player.Source.TWifiApInfor;
import com.stream.CommonCustomSdkProtocol;

import app.camera2.Logger;

public class CameraManager {
	public CommonCustomSdkProtocol protocol = null;
	/**
	 * Static, so every CameraManager instance reads the same value; createSearchHandle writes it
	 * and 0 means no search handle.
	 */
	public static long searchHandle = 0;


	public CameraManager() {
		this.protocol = new CommonCustomSdkProtocol();
	}

	public TWifiApInfor getWifiAp(int wifiApIdx) {
		return this.protocol.e(wifiApIdx);
	}

	public long connectWifiAp(int iVendorId, String sDevAddr, int iDevPort, String sDevUserName, String sDevPwd) {
		// Returns 0 without contacting the device until createSearchHandle has stored a nonzero
		// handle.
		if (CameraManager.searchHandle == 0) {
			return 0;
		}

		long connectStatus = 0;
		int iConnType = 0;
		int iStreamType = 1;
		connectStatus = this.createCameraSession(iVendorId, sDevAddr, iDevPort, sDevUserName, sDevPwd, iConnType,
				iStreamType);
		// createCameraSession returns -2 when protocol is null, and -2 is nonzero, so it takes
		// this branch.
		if (connectStatus != 0) {
			Logger.info("CameraSearchWifiAp",
					"CreateCamera success....address:" + sDevAddr + ",sDevUserName" + sDevUserName + ",sDevPwd:***");
			connectStatus = this.protocol.E0();
			if (connectStatus > 0) {
				Logger.info("CameraSearchWifiAp", "Camera_Connect success...");

				// The g0 result is returned as is; p1 and H0 run only on this success path, after
				// g0 has been read.
				connectStatus = this.protocol.g0();
				this.protocol.p1();
				this.protocol.H0();
				return connectStatus;
			} else {
				Logger.error("CameraSearchWifiAp", "CameraSearchWifiAp Camera_Connect fail...." + connectStatus);
				// On a non-positive E0, Y3 runs instead of p1 and H0, and 0 is returned below.
				this.protocol.Y3();
			}
		} else {
			Logger.error("CameraSearchWifiAp", "CameraSearchWifiAp CreateCamera fail....");
		}

		return 0;
	}

	// 设置WIFI
	public long setWifiConfig(String deviceAddr, int port, int iVendorId, String userName, String password, TDevWifiInfor wifiConfig) {
		Logger.info("CameraSetWIFIConfig",  "ClientID is " + searchHandle + ",iVendorId" + iVendorId + ",sDevAddr" + deviceAddr + "，iDevPort"
				+ port + "，sDevPwd***");
		// Uses the same V3 arguments as connectWifiAp (connection type 0, stream type 1) but does
		// not need a search handle.
		long handle = this.createCamera(iVendorId, deviceAddr, port, userName, password, 0, 1);
		long connectStatus = 0;
		if (handle != 0) {
			connectStatus = this.protocol.E0();

			if (connectStatus > 0) {
				Logger.info("CameraSetWIFIConfig", "CameraSetWIFIConfig CreateCamera success...." + "sDevAddr:"
						+ deviceAddr + ",sDevUserName:" + userName + ",iDevPort:" + port);
				// The v0 result is read before p1 and H0 run, then returned.
				long result = this.protocol.v0(wifiConfig);
				this.protocol.p1();
				this.protocol.H0();
				return result;
			} else {
				Logger.info("CameraSetWIFIConfig", "CameraSetWIFIConfig Camera_Connect fail...." + connectStatus);
				this.protocol.Y3();
			}
		} else {
			Logger.info("CameraSetWIFIConfig", "CameraSetWIFIConfig Camera_Create fail...." + handle);
		}

		return 0;
	}

	// Function:获取会话状态
	public int getSessionState() {
		return this.protocol.v2();
	}

	/**
	 * -2 is returned only when protocol is null, so it is distinct from a V3 result of 0.
	 */
	public long createCamera(int iVendorId, String sDevAddr, int iDevPort, String sDevUserName, String sDevPwd, int iConnType, int iStreamType) {
		if (protocol != null) {
			return this.protocol.V3(iVendorId, sDevAddr, iDevPort, sDevUserName, sDevPwd, iConnType,
					iStreamType); // 返回连接结果
		} else {
			return -2; // 未创建protocol，返回没有创建
		}
	}

	public long createCameraSession(int iVendorId, String sDevAddr, int iDevPort, String sDevUserName, String sDevPwd, int iConnType, int iStreamType) {
		if (protocol != null) {
			return this.protocol.V3(iVendorId, sDevAddr, iDevPort, sDevUserName, sDevPwd, iConnType,
					iStreamType); // 返回连接结果
		} else {
			return -2; // 未创建protocol，返回没有创建
		}
	}

	/**
	 * Takes no port and calls W3 instead of V3; a null protocol again gives -2.
	 */
	public long createCameraExt(int iVendorId, String sDevAddr, String sDevUserName, String sDevPwd, int iConnType, int iStreamType) {
		if (protocol != null) {
			return this.protocol.W3(iVendorId, sDevAddr, sDevUserName, sDevPwd, iConnType,
					iStreamType); // 返回连接结果
		} else {
			return -2; // 未创建protocol，返回没有创建
		}
	}	



	/**
	 * The X3 result is stored even when it is 0, which clears searchHandle so connectWifiAp
	 * returns 0; the -2 path leaves searchHandle unchanged.
	 */
	public synchronized long createSearchHandle(String devcode, int vendorId ){
		if(this.protocol != null)
		{
			long nHandle = this.protocol.X3(devcode, vendorId);
			CameraManager.searchHandle = nHandle;
			return nHandle;
		}
		else
		{
			return -2; //未创建protocol，返回没有创建
		}
		
	};
	/// <summary>
	/// 断开
	/// </summary>
	public int disconnectCamera() {
		if (this.protocol != null) {
			this.protocol.Y3();
			return 0;
		} else {
			return -2; // 未创建protocol，返回没有创建
		}

	}

	/// <summary>
	/// 获取摄像头连接状态
	/// </summary>
	public int getCameraStatus() {
		if (this.protocol != null) {
			return this.protocol.Z3();
		} else {
			return -2; // 未创建protocol，返回没有创建
		}
	}

	// 获取服务器设备数量
	public int getDeviceCount() {
		// Returns 0, not -2, when protocol is null, so a missing protocol reads as zero devices.
		if (this.protocol != null) {
			return this.protocol.S3();
		} else {
			return 0; // 未创建protocol，
					  // 返回设备数=0
		}
	}

	/// <summary>
	/// 获取设备信息----某一设备
	/// </summary>
	/// <param name="devIndex">设备索引0-n</param>
	/// <returns></returns>
	public TSearchDev getSearchDev(int devIndex) {
		return protocol.R2(devIndex);
	}

	// 设备状态
	public int getSearchDevState(int devIndex) {
		return protocol.W2(devIndex);
	}

	// 搜索结果
	public int getSearchCount() {
		return protocol.Y2();
	}

	// 获取设备厂商代码
	public int getVendorCode(String devCode) {
		// A 16-character code gives vendorXm; otherwise the first two characters are tested for
		// xm, Xm or xM (XM is not listed). For example, "xm12345" gives vendorXm and "ab12345"
		// gives vendorDefault.
		if (devCode.length() == 16) {
			return StreamVendor.vendorXm;
		} else if (devCode.substring(0, 2).contains("xm") || devCode.substring(0, 2).contains("Xm")
				|| devCode.substring(0, 2).contains("xM")) {
			return StreamVendor.vendorXm;
		} else {
			return StreamVendor.vendorDefault;
		}
	}

}
