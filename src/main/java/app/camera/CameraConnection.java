/*
 * Holds one device session on a CommonCustomSdkProtocol plus a record handle, and maps each step's
 * outcome to a small integer code. connectCamera first tears down any earlier session through
 * disconnect, then calls V3 and E0. openRecordFile and openRecordByName need that session and
 * release any earlier handle before opening a new one. getChannelInfo and getRecordType return
 * null until a handle is open. disconnect frees the handle with d1 before p1 and H0 run, and its
 * e3 call depends on the shared static DeviceCameraClient.clientId.
 */
package app.camera;

import com.Player.Source.TDevChannelInfo;
import com.Player.Source.TDevRecordType;
import com.stream.CommonCustomSdkProtocol;

public class CameraConnection
{
    /**
     * Null until connectCamera assigns it and null again after disconnect; the other methods test
     * it before use.
     */
    public CommonCustomSdkProtocol protocol = null;
        /**
         * 0 means no record handle is open; a nonzero value is passed to d1 before it is replaced
         * or the session ends.
         */
        public long handle = 0;//录像句柄

    ///<summary>
    /// 连接摄像头
    ///</summary>
    public int connectCamera(int iVendorId, String sDevAddr, int iDevPort, String sDevUserName, String sDevPwd)
    {
        // Releases any earlier handle and session, so a reconnect never reuses the old protocol
        // object.
        this.disconnect();
        // With a DeviceCameraClient.clientId of 0 no session is created and 9 is returned;
        // protocol is null here after the disconnect above.
        if (DeviceCameraClient.clientId == 0) {
            return 9;
        }

        //创建登录句柄
        protocol = new CommonCustomSdkProtocol();
        // Return codes: 1 when V3 gives 0, 0 when E0 then gives a positive value, 2 otherwise; on
        // the 1 and 2 paths protocol stays set, so a later disconnect still releases it.
        long connectStatus = protocol.V3(iVendorId, sDevAddr, iDevPort, sDevUserName, sDevPwd, 0, 1);
        if(connectStatus == 0 )
        {

            return 1;
        }
        //登录句柄创建成功
        connectStatus = protocol.E0();
        if(connectStatus > 0 )
        {
            return 0;
        }
        else
        {
            return 2;
        }
    }
    /**
     * 断开摄像头
     */
    public void disconnect()
    {
        if (protocol == null)
        {
            return;
        }
        //录像句柄在退出时释放
        if (handle != 0)
        {
            protocol.d1( handle);
            handle = 0;
        }
        //登录句柄在退出时释放
        protocol.p1();
        protocol.H0();

        // e3 runs only while DeviceCameraClient.clientId is not 0.
        if(DeviceCameraClient.clientId!=0)
        {
            protocol.e3();
        }         
        protocol = null;
    }
    
    public TDevChannelInfo getChannelInfo(){
    	if(protocol!=null&&handle!=0){
    		return protocol.M0(handle);			
		}
    	return null;
    }
    
    public TDevRecordType getRecordType(){
    	if(protocol!=null&&handle!=0){
    		return protocol.R0(handle);			
		}
    	return null;
    }

    /// <summary>
    /// 打开文件
    /// </summary>
    /// <param name="fileName">文件名称</param>
    public int openRecordFile(String fileName)
    {
        if (protocol == null) return 1; //no session
        if (handle != 0)
        {
            protocol.d1( handle);
            handle = 0;
        }

        handle = protocol.G0(fileName);
        // A 0 from G0 returns 2 and leaves handle at 0, so getChannelInfo and getRecordType keep
        // returning null.
        if (handle == 0)
            return 2; //open file fail

        protocol.S0(handle);
        return 0;
    } 
	
    /// <summary>
    /// 打开对应的录像
    /// </summary>
    public int openRecordByName(String recName)
    {
        if (protocol == null) return 1; //no session
        if (handle != 0)
        {
            protocol.d1( handle);
            handle = 0;
        }

        handle =protocol.r(recName);
        //ＯＰＥＮ文件失败
        if (handle == 0) return 2;

        protocol.S0(handle);
        return 0;
    }	
	
}
