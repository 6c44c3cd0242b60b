/*
 * Runs a recording-file search on a device and returns the matching files one at a time. Each
 * search method calls release first and then creates a new CommonCustomSdkProtocol. It applies
 * vendorType through U3 when setVendorType gave a value of 0 or more, then opens a session, and on
 * an E0 result of 1 requests a file handle. A nonzero handle goes to f1 and the method returns 1,
 * while a 0 handle returns T(). The getNextRecFile methods then read from that handle until they
 * get null, and release closes the handle and the session; protocol and fileHandle carry this
 * state between calls.
 */
package app.camera;

import android.content.Context;
import android.widget.ImageView;

import com.Player.Source.Date_Time;
import com.Player.Source.TDevNodeInfor;
import com.Player.Source.TVideoFile;
import com.stream.CommonCustomSdkProtocol;

import app.camera2.Logger;

public class RecordFileSearch {
	public static final int recordKindA = 0x0002;
	public static final int recordKindB = 0x0003;
	public static final int recordKindC = 0x0000;
	public static final int recordKindD = 0x0001;
	public static final int recordKindE = 0x0002;
	public static final int recordKindF = 0x0003;
	public static final int recordKindG = 0x0004;
	public static final int recordKindH = 0x0005;
	public static final int recordKindI = 0x0006;
	public static final int recordKindJ = 0x0007;
	public static final int recordKindK = 0x0008;
	public static final int recordKindL = 0x0009;
	public static final int recordKindM = 0x000a;
	public static final int recordKindN = 0x000b;
	public static final int recordKindO = 0x000c;
	public static final int recordKindP = 0x000d;
	public static final int recordKindQ = 0x000e;
	public static final int recordKindR = 0x000f;
	public static final int flagNone = 0x0000;
	public static final int flagSingle = 0x0001;
	public static final int maskByte = 0xff;
	public static final int flagEnabled = 0x0001;
	public static final int flagDouble = 0x0002;
	public static final int flagQuad = 0x0004;
	public static final int flagOctet = 0x0008;
	public static final int maskHighByte = 0xff00;
	public static final int flagBit256 = 0x0100;
	public static final int flagBit512 = 0x0200;
	public static final int flagBit1024 = 0x0400;
	public static final int flagBit2048 = 0x0800;
	public static final int maskNotFirst = 0x00fe;
	public static final int stateNone = 0;
	public static final int stateActive = 1;
	public static final int statePaused = 2;

	public static final int modeZero = 0;
	public static final int modeOne = 1;
	
	public String deviceAddr;//设备地址
	public int searchMode = 1;
	/**
	 * Set by the two-argument constructor; the search methods that take a channelNo use their
	 * parameter, not this field.
	 */
	public int channelNo = 0;
	public String searchKey = "";
	public CommonCustomSdkProtocol protocol = null;
	/**
	 * 0 when no search handle is open; the search methods set it, and N0, O0, Q0 and h1 receive
	 * it.
	 */
	public long fileHandle = 0;
	public Context context;
	/**
	 * -1 means U3 is not called; any value of 0 or more is applied to each new protocol that a
	 * search creates.
	 */
	private int vendorType = -1;

	/**
	 * Returns null if no search has a protocol open. After a search, a null from N0 is
	 * logged as the end of the list, so callers read files until they get null.
	 */
	public TVideoFile getNextRecFile(){
		if(protocol == null)
			return null;
		TVideoFile recFile = protocol.N0(fileHandle);
		if(recFile != null){
			Logger.info("GetNextRecFile", "GetNextRecFile:" + recFile.toString());
		}else{
			Logger.info("GetNextRecFile", "GetNextRecFile:结束");
		}
		return recFile;
	}
	
	/**
	 * Same contract as getNextRecFile, null marking the end of the list, but reads through O0.
	 */
	public TVideoFile getNextRecFileDate(){
		if(protocol == null)
			return null;
		TVideoFile recFile = protocol.O0(fileHandle);
		if(recFile != null){
			Logger.info("GetNextRecFileDate", "GetNextRecFileDate:" + recFile.toString());
		}else{
			Logger.info("GetNextRecFileDate", "GetNextRecFileDate:结束");
		}
		return recFile;
	}
	
	/**
	 * Reads through Q0 and logs under the same tag as getNextRecFile.
	 */
	public TVideoFile getNextRecFileAlt(){
		if(protocol == null)
			return null;
		TVideoFile recFile = protocol.Q0(fileHandle);
		if(recFile != null){
			Logger.info("GetNextRecFile", "GetNextRecFile:" + recFile.toString());
		}else{
			Logger.info("GetNextRecFile", "GetNextRecFile:结束");
		}
		return recFile;
	}


	public void bindDevice(String deviceAddr, ImageView stateImage)
	{
		this.deviceAddr = deviceAddr;
		
	}

	public void setVendorType(int vendorType) {
		this.vendorType = vendorType;
	}

	//*********************************************************************************************

	public RecordFileSearch(Context context)
	{
		this.context = context;
	}

	//************************************************************************
	public RecordFileSearch(Context context,int channelNo)
	{
		this.channelNo = channelNo;
    }
	
	/**
	 * Does nothing while no search has a protocol open. A nonzero fileHandle goes to h1 before
	 * the p1, H0, e3 sequence runs; then protocol and fileHandle are cleared.
	 */
	public void release(){

		if(protocol == null)
		{

			return ;
		}
		if (this.fileHandle != 0) {
			protocol.h1(this.fileHandle);
		}
		protocol.p1();
		protocol.H0();
		this.protocol.e3();
		this.protocol = null;
		this.fileHandle = 0;
	}

	


	///<summary>
	/// 检索录像文件
	///</summary>
	public long searchRecFile(String deviceAddr, Date_Time startTime, Date_Time endTime )
	{
		this.deviceAddr = deviceAddr;
		// The old search and session are released before the reference is overwritten. Once
		// replaced, they can no longer be reached.
		release();
		
		this.protocol = new CommonCustomSdkProtocol();
		// setVendorType must be called before the search; a later call only affects the next
		// search.
		if (vendorType >= 0) {
			protocol.U3(vendorType);
		}

		// A 0 from d3 returns -1, and an E0 result other than 1 is returned unchanged, so callers
		// see 1 on success, -1, the E0 value, or T() when g1 gives no handle.
		if( this.protocol.d3(deviceAddr)!= 0)
		{
			long connectStatus = this.protocol.E0();

			if (connectStatus == 1)
			{
				// -1 is passed as the third g1 argument, where searchRecFileByRange passes the
				// caller's recType.
				fileHandle = this.protocol.g1(startTime, endTime, -1);
				if (fileHandle != 0)
				{
					// f1 runs only on a nonzero handle, before 1 is returned; the session stays
					// open so the getNextRecFile methods can read from it.
					this.protocol.f1(fileHandle) ;
					return 1;
				}
				else
				{
					return 	this.protocol.T() ;

				}
			}
			else
			{

				return connectStatus ;

			}

		}
		else
		{

		}
		return -1;
	}

	public long searchRecFileWithType(String deviceAddr, Date_Time startTime, Date_Time endTime,int recType, int recFlags, int  streamType )
	{
		// Passes -1 as channelNo to searchRecFileByTime; recType, recFlags and streamType are
		// passed through unchanged.
		return searchRecFileByTime(deviceAddr, startTime, endTime, -1, recType, recFlags, streamType);
	}
	/**
	 * Same connect flow as searchRecFile. Both the device's nodeInfo.iChNo and the caller's
	 * channelNo go to f0. A null node info returns -1.
	 */
	public long searchRecFileByTime(String deviceAddr, Date_Time startTime, Date_Time endTime, int channelNo ,int recType, int recFlags, int  streamType  )
	{
		this.deviceAddr = deviceAddr;
		release();
		
		this.protocol = new CommonCustomSdkProtocol();
		if (vendorType >= 0) {
			protocol.U3(vendorType);
		}

		if( this.protocol.d3(deviceAddr)!= 0)
		{
			long connectStatus = this.protocol.E0();

			if (connectStatus == 1)
			{
				// b0 is read only after E0 returns 1; its iChNo is passed to f0 ahead of the
				// caller's channelNo.
				TDevNodeInfor nodeInfo = this.protocol.b0();
				if (nodeInfo != null)
				{

					fileHandle = this.protocol.f0(startTime, endTime, nodeInfo.iChNo, channelNo, recType, recFlags, streamType);
					if (fileHandle != 0)
					{
						this.protocol.f1(fileHandle);
						return 1;
					}
					else
					{
						return 	this.protocol.T()  ;

					}

				}
				else
					return -1;
			}
			else
			{
				return connectStatus ;
			}

		}
		else
		{
			return -1;
		}
	}	
	
	/**
	 * Same flow as searchRecFileByTime, but e0 takes the place of f0 and receives the start and
	 * end dates.
	 */
	public long searchRecFileByDate(String deviceAddr, Date_Time startDate, Date_Time endDate, int channelNo ,int recType, int recFlags, int  streamType )
	{
		this.deviceAddr = deviceAddr;
		release();
		
		this.protocol = new CommonCustomSdkProtocol();
		if (vendorType >= 0) {
			protocol.U3(vendorType);
		}

		if( this.protocol.d3(deviceAddr)!= 0)
		{
			long connectStatus = this.protocol.E0();

			if (connectStatus == 1)
			{
				TDevNodeInfor nodeInfo = this.protocol.b0();
				if (nodeInfo != null)
				{

					fileHandle = this.protocol.e0(startDate, endDate, nodeInfo.iChNo, channelNo, recType, recFlags, streamType);
					if (fileHandle != 0)
					{
						this.protocol.f1(fileHandle);
						return 1;
					}
					else
					{
						return 	this.protocol.T()  ;

					}

				}
				else
					return -1;
			}
			else
			{
				return connectStatus ;
			}

		}
		else
		{
			return -1;
		}
	}	
	/// <summary>
	/// 按设备参数查询录像文件
	/// </summary>
	/// <param name="startTime">开始时间</param>
	/// <param name="endTime">结束时间</param>
	/// <param name="recType">录像类型</param>
	/// <returns>错误代码</returns>
	public int searchRecFileByChannel(int iVendorId,String sDevAddr,int iDevPort,String sDevUserName,String sDevPwd,int ichType, int param ,Date_Time startTime, Date_Time endTime, int recType)
	{

		// Connects through V3 with the caller's vendor, port and credentials instead of d3,
		// passing ichType and param as the last two V3 arguments; deviceAddr is not updated here.
		release();

		this.protocol = new CommonCustomSdkProtocol();
		if (vendorType >= 0) {
			protocol.U3(vendorType);
		}

		long connectStatus;
		connectStatus = this.protocol.V3(iVendorId, sDevAddr, iDevPort, sDevUserName, sDevPwd, ichType, param);
		// Return codes: -1 when V3 gives 0, the E0 value cast to int when it is not 1, 1 when a
		// handle opens, and T() otherwise.
		if(connectStatus == 0) //创建视频失败
		{
			return -1;
		}
		else
		{
			connectStatus = this.protocol.E0();
			if (connectStatus != 1 ) //连接设备失败
			{

				return (int) connectStatus;

			}
			else
			{


				fileHandle = this.protocol.g1(startTime, endTime, recType);
				if (fileHandle != 0)
				{
					this.protocol.f1(fileHandle) ;
					return 1;
				}
				else
				{
					return 	this.protocol.T() ;

				}

			}
		}


	}

	/// <summary>
	/// 检索录像文件---指定录像类型
	/// </summary>
	/// <param name="deviceAddr">设备地址</param>
	/// <param name="startTime">开始时间</param>
	/// <param name="endTime">结束时间</param>
	/// <param name="recType">录像类型</param>
	/// <returns>错误代码</returns>
	public int searchRecFileByRange(String deviceAddr,Date_Time startTime,Date_Time endTime,int recType)
	{
		this.deviceAddr = deviceAddr;
		release();
		
		this.protocol = new CommonCustomSdkProtocol();
		if (vendorType >= 0) {
			protocol.U3(vendorType);
		}

		if( this.protocol.d3(deviceAddr)!= 0)
		{
			long connectStatus = this.protocol.E0();

			if (connectStatus == 1)
			{
				fileHandle = this.protocol.g1( startTime, endTime, recType);
				if (fileHandle != 0)
				{
					this.protocol.f1( fileHandle) ;
					return 1;
				}
				else
				{
					return 	this.protocol.T() ;

				}

			}
			else
			{

				// The long E0 result is narrowed to int to fit this method's return type.
				return (int) connectStatus ;

			}

		}
		else
		{
			return -1;
		}

	}


	public int searchRecFileByDevice(String sDevCode, String sUserName, String sPassWord, int ifport, Date_Time startTime, Date_Time endTime, int recType)
	{
		// release runs and a new protocol is created even when the code is then rejected as too
		// short, so protocol is left set with no file handle.
		release();

		this.protocol = new CommonCustomSdkProtocol();
		if (vendorType >= 0) {
			protocol.U3(vendorType);
		}

		// Codes of two characters or fewer return -1 here, which also keeps substring(0, 2) below
		// within range.
		if (sDevCode.length() <= 2)
		{
			return -1;//This devicecode is invalid

		}
		int nVendorId = 0;
		// Unlike getVendorCode in CameraManager, this also matches XM and has no 16-character
		// rule; for example, "XM1234" gives vendorXm and "AB1234" gives vendorDefault.
		if (sDevCode.substring(0, 2).contains("xm") || sDevCode.substring(0, 2).contains("XM") || sDevCode.substring(0, 2).contains("Xm") || sDevCode.substring(0, 2).contains("xM"))
		{
			nVendorId = StreamVendor.vendorXm;
		}
		else{
			nVendorId = StreamVendor.vendorDefault;
		}

		int iConnType = 1;
		long connectStatus = 1;
		// Opens the session by device code through W3 instead of d3 or V3; a 0 result returns -1.
		connectStatus = this.protocol.W3(nVendorId, sDevCode, sUserName, sPassWord, ifport,iConnType);
		if(connectStatus==0)//CreateCamera fail
			return -1;
		else
		{
			connectStatus = this.protocol.E0();
			if( connectStatus != 1) //Connect fail
			{
				return (int) connectStatus ;

			}
			else
			{


				// The caller's recType goes to g1, as in searchRecFileByRange and
				// searchRecFileByChannel.
				fileHandle = this.protocol.g1(startTime, endTime, recType);
				if (fileHandle != 0)
				{
					this.protocol.f1( fileHandle) ;
					return 1;
				}
				else
				{
					return 	this.protocol.T() ;

				}

			}
		}


	}

	
}
