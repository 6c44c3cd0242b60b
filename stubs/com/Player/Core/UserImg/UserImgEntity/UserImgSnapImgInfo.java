// Stand-in for the camera vendor's SDK class com.Player.Core.UserImg.UserImgEntity.UserImgSnapImgInfo (native library not available): plain data holder with the fields the app uses.
package com.Player.Core.UserImg.UserImgEntity;

public class UserImgSnapImgInfo {
}
