package app.camera;

import com.stream.CommonCustomSdkProtocol;

/**
 * serverHandle 0 means no server. Every call then returns 0 without reaching the SDK.
 */
public class PortServer {
    public long serverHandle = 0;

    /// <summary>
    /// 创建端口服务器
    /// </summary>
    /// <param name="serverIp">服务器地址，服务器端口</param>
    public long createPortServer(String serverIp, int serverPort, String devUser, String devPwd) {
        // An earlier server is destroyed first. The result is stored as is. A 0 leaves all the
        // other methods as no-ops.
        destroyPortServer();
        serverHandle = CommonCustomSdkProtocol.DNPCreatePortServer(serverIp, serverPort, devUser, devPwd);
        return serverHandle;
    }
    
    /// <summary>
    /// 检测服务器连接状态
    /// </summary>
    public int checkServerState() {
    	if(serverHandle != 0) {
    		return CommonCustomSdkProtocol.DNPCheckSrvConnState(serverHandle);
    	}
    	
        return 0;
    }

    /// <summary>
    /// 删除端口服务
    /// </summary>
    /// <param name="chId">服务端口ID</param>
    public int deletePort(int chId) {
    	// Only positive port ids are passed on; 0 or negative returns 0.
    	if(chId > 0 && serverHandle != 0) {
    		return CommonCustomSdkProtocol.DNPDelPort(serverHandle, chId);
    	}
        return 0;
    }
    
    /// <summary>
    /// 添加端口服务
    /// </summary>
    public int addPort(String extList) {
    	if(serverHandle != 0) {
    		return CommonCustomSdkProtocol.DNPAddPort(serverHandle, extList);
    	}
        return 0;
    }
    
    /// <summary>
    /// 添加端口服务
    /// </summary>
    public int addPortByChannel(String extList, int chId) {
    	if(serverHandle != 0) {
    		return CommonCustomSdkProtocol.DNPAddPortByChNo(serverHandle, extList, chId);
    	}
        return 0;
    }

    /// <summary>
    /// 删除端口服务器
    /// </summary>
    public int destroyPortServer() {
		System.out.println("jiPortSrvHandle is "+serverHandle);
    	if(serverHandle != 0) {
    		int ret = CommonCustomSdkProtocol.DNPDestroyPortServer(serverHandle);
    		serverHandle = 0;
    		return ret;
    	}
        return 0;
    }
}
