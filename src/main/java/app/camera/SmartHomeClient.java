package app.camera;

import com.stream.CommonCustomSdkProtocol;

/**
 * Thin wrapper. Each method forwards to smartHome and returns its result unchanged.
 */
public class SmartHomeClient {
	public CommonCustomSdkProtocol smartHome = null;

	/**
	 * smartHome is created here, so calls work without any other setup unless the public field is
	 * reassigned.
	 */
	public SmartHomeClient() {
		this.smartHome = new CommonCustomSdkProtocol();
	}

	/// <summary>
	/// 初始化智能家居
	/// </summary>
	/// <param name="appIpAddr">服务器ip地址</param>
	/// <param name="appPort">服务器端口号</param>
	public int initClient(String appIpAddr, int appPort, String userName, String userPwd) {
		// Must run before the other calls that use the smart-home session; the return code is
		// passed through unchanged.
		return this.smartHome.initSmartHome(appIpAddr, appPort, userName, userPwd);
	}

	/// <summary>
	/// 智能家居添加控制设备
	/// </summary>
	public int addDevice() {
		return this.smartHome.smartHomeAddDev();
	}

	/// <summary>
	/// 连接智能家居
	/// </summary>
	public int connect(String address) {
		return this.smartHome.smartHomeConnect(address);
	}

	/// <summary>
	/// 获取设备列表
	/// </summary>
	public int[] getDeviceList() {
		return this.smartHome.smartHomeGetDevList();
	}

	/// <summary>
	/// 设置默认设备
	/// </summary>
	public int setDefaultDevice() {
		return this.smartHome.smartHomeSetDefualt();
	}

	/// <summary>
	/// 停止 处理添加或删除设备
	/// </summary>
	public int stopAddOrRemove() {
		return this.smartHome.smartHomeStopAddOrRemove();
	}

	/// <summary>
	/// 删除设备
	/// </summary>
	public int removeDevice() {
		return this.smartHome.smartHomeRemoveDev();
	}

	/// <summary>
	/// 停止智能家居数据处理
	/// </summary>
	public int stopSmartHome() {
		return this.smartHome.smartHomeStop();
	}

	/// <summary>
	/// 根据设备id, 获取设备类型
	/// </summary>
	public int getDeviceType(int id) {
		return this.smartHome.smartHomeGetType(id);
	}

	/// <summary>
	/// 根据设备id, 获取设备umid
	/// </summary>
	public String getDeviceUmid(int id) {
		return this.smartHome.smartHomeGetUmid(id);
	}

	/// <summary>
	/// 获取智能家居版本
	/// </summary>
	public String getVersion() {
		return this.smartHome.smartHomeGetVersion();
	}
}
