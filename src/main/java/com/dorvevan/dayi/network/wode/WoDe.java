/*
 * Declares the personal-centre requests, one method each. Every method ends with a
 * ResponseHandlerInterface and returns an android-async-http RequestHandle, so each result comes
 * back through that handler. Paged calls take an int, named pagenum for the three dongTai lists
 * and startnum for the others. Several profile edits carry a Type and a Profile enum beside their
 * value.
 */
package com.dorvevan.dayi.network.wode;

import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.ResponseHandlerInterface;
import com.dorvevan.dayi.bean.entity.dengluzhuce.DiQu;
import com.dorvevan.dayi.bean.entity.enumclass.Profile;
import com.dorvevan.dayi.bean.entity.enumclass.Type;
import com.dorvevan.dayi.bean.entity.wode.PushStatus;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

/**
 * Requests of the personal centre: profile, messages, collections, albums, records and settings.
 */
public interface WoDe {

	RequestHandle geRenXinXi(String userid, ResponseHandlerInterface responseHandler);

	/**
	 * One String value goes with a Type and a Profile. updateBirthday, updateTeaHobby,
	 * updateTeaIdentity and updateLive each take their own shape below.
	 */
	RequestHandle xiuGaiGeRenXinXi(String userid, String value, Type type, Profile yincang, ResponseHandlerInterface responseHandler);

	/**
	 * The date goes as three ints (year, month and day). The Profile and Type come in the reverse
	 * order from xiuGaiGeRenXinXi.
	 */
	RequestHandle updateBirthday(String userid, int birthyear, int birthmonth, int birthday, Profile yincang, Type gaimi, ResponseHandlerInterface responseHandler);

	RequestHandle updateIcon(String userid, File icon, ResponseHandlerInterface responseHandler);

	/**
	 * List<?> accepts a list of any element type. This method and updateTeaIdentity differ only in
	 * name and in the list's parameter name.
	 */
	RequestHandle updateTeaHobby(String userid, List<?> yehaos, Type gaimi, Profile yincang, ResponseHandlerInterface responseHandler);

	RequestHandle updateTeaIdentity(String userid, List<?> identities, Type gaimi, Profile yincang, ResponseHandlerInterface responseHandler);

	RequestHandle getProfile(String userid, String lists, String additem, ResponseHandlerInterface responseHandler);

	/**
	 * The three dongTai lists share one shape: a user id and an int pagenum.
	 */
	RequestHandle dongTaiWB(String uid, int pagenum, ResponseHandlerInterface responseHandler);

	RequestHandle dongTaiRiZhi(String userid, int pagenum, ResponseHandlerInterface responseHandler);

	RequestHandle dongTaiSSP(String userid, int pagenum, ResponseHandlerInterface responseHandler);

	RequestHandle xiTongXiaoXiLieBiao(String userid, int startnum, ResponseHandlerInterface responseHandler);

	/**
	 * Takes its ids as an int[], while shanChuXiangCeTuPian takes a List<Integer>.
	 */
	RequestHandle shanChuXiTongXiaoXi(String userid, int[] ids, ResponseHandlerInterface responseHandler);

	RequestHandle atWoDeWeiBo(String userid, int startnum, ResponseHandlerInterface responseHandler);

	RequestHandle atWoDePingLun(String userid, int startnum, ResponseHandlerInterface responseHandler);

	RequestHandle woDeLianXiRenLieBiao(String userid, int startnum, ResponseHandlerInterface responseHandler);

	RequestHandle woDeSiXinLieBiao(String userid, ResponseHandlerInterface responseHandler);

	RequestHandle woDeSiXinLiShiJiLu(String userid, String targetid, int startnum, ResponseHandlerInterface responseHandler);

	/**
	 * Declares NumberFormatException, which is unchecked, so the compiler does not make callers
	 * catch it.
	 */
	RequestHandle faSongSiXin(String userid, String content, String targetid, ResponseHandlerInterface responseHandler) throws NumberFormatException;

	RequestHandle woDeShouCang(String userid, int startnum, ResponseHandlerInterface responseHandler);

	RequestHandle shanChuShouCang(String userid, String collectionid, String type, ResponseHandlerInterface responseHandler);

	RequestHandle jiLuLieBiao(String userid, int startnum, String type, ResponseHandlerInterface responseHandler);

	RequestHandle woDeXiangCeLieBiao(String userid, int startnum, ResponseHandlerInterface responseHandler);

	RequestHandle woDeXiangCeXiangQing(String userid, int photoAlbumid, ResponseHandlerInterface responseHandler);

	RequestHandle chuangJianXiangCe(String userid, String photoAlbumName, int albumpermissions, ResponseHandlerInterface responseHandler);

	RequestHandle shanChuXiangCeTuPian(String userid, int photoAlbumid, List<Integer> ids, ResponseHandlerInterface responseHandler);

	RequestHandle woJiaRuDe(String userid, int startnum, String type, ResponseHandlerInterface responseHandler);

	/**
	 * Both uploads declare FileNotFoundException, a checked exception that callers must catch or
	 * declare. upLoadImg takes one filename for an array of photos, and upLoadImg2 takes an array
	 * of filenames and a title for one photo.
	 */
	RequestHandle upLoadImg(String userid, int albumid, String username, String postip, String filename, File[] photos, ResponseHandlerInterface responseHandler) throws FileNotFoundException;

	RequestHandle upLoadImg2(String userid, int albumid, String username, String postip, String[] filename, String title, File photo, ResponseHandlerInterface responseHandler) throws FileNotFoundException;

	RequestHandle tuPianXiangQing(String userid, String imgid, ResponseHandlerInterface responseHandler);

	RequestHandle woCanYuDeHuoDong(String userid, int startnum, ResponseHandlerInterface responseHandler);

	RequestHandle faBuDeTieZi(String userid, int startnum, ResponseHandlerInterface responseHandler);

	RequestHandle simpleUserInfo(String userid, ResponseHandlerInterface responseHandler);

	/**
	 * Takes two user ids, unlike simpleUserInfo, which takes one.
	 */
	RequestHandle simpleUserInfo$Third(String userid, String useridB, ResponseHandlerInterface responseHandler);

	RequestHandle updateMyAddress(String userid, String area, String address, String postcode, String phone, String realName, ResponseHandlerInterface responseHandler);

	RequestHandle getMyAddress(String userid, ResponseHandlerInterface responseHandler);

	/**
	 * The residence goes as a list of DiQu (the entity AreaAdapter groups), beside the JuweiHui
	 * String and a Profile.
	 */
	RequestHandle updateLive(String userid, List<DiQu> diquList, String JuweiHui, Profile yincang, ResponseHandlerInterface responseHandler);

	RequestHandle woDeQuanZi$JiaRu$ChuangJian(String userid, int startnum, int status, ResponseHandlerInterface responseHandler);

	RequestHandle getPushStatus(String userid, ResponseHandlerInterface responseHandler);

	/**
	 * The settings go as one PushStatus object, while getPushStatus above takes only the user id.
	 */
	RequestHandle updatePushStatus(String userid, PushStatus pushStatus, ResponseHandlerInterface responseHandler);

	RequestHandle bindingSinaAccount(String userid, String sinaWeiboid, ResponseHandlerInterface responseHandler);

	RequestHandle getUserQuanXian(String userid, ResponseHandlerInterface responseHandler);

	RequestHandle woDeXiaoXi$PingLun(String userid, int startnum, ResponseHandlerInterface responseHandler);

	RequestHandle woDeXiaoXi$FaBuDePingLun(String userid, int startnum, ResponseHandlerInterface responseHandler);

	/**
	 * Takes a type and a lastid as Strings instead of an int startnum.
	 */
	RequestHandle woDeXiaoXi$ShanChuPingLun(String userid, String type, String lastid, ResponseHandlerInterface responseHandler);

	RequestHandle woDeXiaoXi$ShouDaoDeZan(String userid, int startnum, ResponseHandlerInterface responseHandler);

	/**
	 * Takes only the album id, as a String and with no userid. The other album calls pass
	 * photoAlbumid as an int.
	 */
	RequestHandle woDeZhaoPian$Shanchuxiangche(String photoAlbumId, ResponseHandlerInterface responseHandler);

	RequestHandle woDeHuoDong(String userid, int startnum, ResponseHandlerInterface responseHandler);

	RequestHandle woDeMarkRead(String userid, int type, int messagemodulestate, ResponseHandlerInterface responseHandler);
}
