/*
 * Gives the app one entry point per server endpoint: listings, item details, trade and city
 * pickers, login, profile, browsing history and favourites, shops, posts, image upload and
 * subscriptions. The class declares no fields, so its methods share no state and impose no call
 * order. What they share is the HttpConfig base address and path constants. Each method copies its
 * arguments into form fields at call time and ends with converter then adapt. That pair must stay
 * last, because adapt turns the request builder into the Observable and no more fields can be
 * added after it. UpLoadM and the four UpLoadTYPE methods all post to the same UPLOAD path and
 * differ only in which fields they include, and only the two image methods add a token header and
 * a multipart body.
 */
package com.example.jmai.net.http;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

/**
 * Thin wrapper over OkGo. Every method builds a form POST to HttpConfig.BASE_URL plus one path,
 * converts the response body to a String and returns it as an RxJava Observable. The request runs
 * only once the Observable is subscribed, so callers choose threading and disposal. Parsing the
 * returned text is left to the caller. Wire keys are fixed by the server.
 */
public class HttpHelp implements IHttpServer {


    /**
     * Home feed request. Unlike the list methods below, the site name goes out under site rather
     * than areas, and the sort choice goes under sort rather than sortId or auctionSort.
     */
    @Override
    public Observable<String> GetHomeData(String siteName, int page, int size, int sortId,int userId) {
        // Int arguments are sent as their decimal text, so page 2, size 20 and sortId 3 become
        // page=2, limit=20 and sort=3. The size argument always travels under the key limit, here
        // and in every other paged call.
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.GET_APP_HOME)
                .params("site",siteName)
                .params("page",page)
                .params("limit",size)
                .params("sort",sortId)
                .params("userId",userId)
                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }

    /**
     * GetAutionData through GetIndustryBuyData share one parameter layout and differ only in the
     * path.
     */
    @Override
    public Observable<String> GetAutionData(String siteName, int page, int size, String auctionSort, String biddingState, String keyWord) {
        // The site name is sent under areas. auctionSort, biddingState and keyWord are Strings
        // sent exactly as given, so any coding of sort or state values is up to the caller.
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.GET_AUTION_LIST)
                .params("areas", siteName)
                .params("page", page)
                .params("limit", size)
                .params("auctionSort", auctionSort)
                .params("biddingState", biddingState)
                .params("keyWord", keyWord)
                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }

    /**
     * Company list, sent to its own path. The six-key layout is written out again in each sibling
     * method with no shared helper, so a change to it has to be copied into all six.
     */
    @Override
    public Observable<String> GetCompanyData(String siteName, int page, int size, String auctionSort, String biddingState, String keyWord) {
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.GET_COMPANY_LIST)
                .params("areas", siteName)
                .params("page", page)
                .params("limit", size)
                .params("auctionSort", auctionSort)
                .params("biddingState", biddingState)
                .params("keyWord", keyWord)
                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }

    /**
     * Car list, with the same six keys as the auction list.
     */
    @Override
    public Observable<String> GetCarData(String siteName, int page, int size, String auctionSort, String biddingState, String keyWord) {
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.GET_CAR_LIST)
                .params("areas", siteName)
                .params("page", page)
                .params("limit", size)
                .params("auctionSort", auctionSort)
                .params("biddingState", biddingState)
                .params("keyWord", keyWord)
                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }

    /**
     * Personal-sale list, with the same six keys as the auction list.
     */
    @Override
    public Observable<String> GetPerSellData(String siteName, int page, int size, String auctionSort, String biddingState, String keyWord) {
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.GET_PERSELL_LIST)
                .params("areas", siteName)
                .params("page", page)
                .params("limit", size)
                .params("auctionSort", auctionSort)
                .params("biddingState", biddingState)
                .params("keyWord", keyWord)
                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }

    /**
     * Industry-sell list, with the same six keys as the auction list.
     */
    @Override
    public Observable<String> GetIndustrySellData(String siteName, int page, int size, String auctionSort, String biddingState, String keyWord) {
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.GET_INDUSTRYSELL_LIST)
                .params("areas", siteName)
                .params("page", page)
                .params("limit", size)
                .params("auctionSort", auctionSort)
                .params("biddingState", biddingState)
                .params("keyWord", keyWord)
                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }

    /**
     * Industry-buy list, with the same six keys as the auction list.
     */
    @Override
    public Observable<String> GetIndustryBuyData(String siteName, int page, int size, String auctionSort, String biddingState, String keyWord) {
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.GET_INDUSTRYBUY_LIST)
                .params("areas", siteName)
                .params("page", page)
                .params("limit", size)
                .params("auctionSort", auctionSort)
                .params("biddingState", biddingState)
                .params("keyWord", keyWord)
                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }

    /**
     * No auctionSort or biddingState is sent here.
     */
    @Override
    public Observable<String> GetBindingData(String siteName, int page, int size, String keyWord, String amount) {
        // amount is a String passed straight through, so range or format checks, if any, happen
        // before this call or on the server.
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.GET_BINDING_LIST)
                .params("areas", siteName)
                .params("page", page)
                .params("limit", size)
                .params("keyWord", keyWord)
                .params("amount", amount)
                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }

    @Override
    public Observable<String> GetWorkerData(String siteName, int page, int size, String keyWord, String sortState) {
        // sortState is a String here, while UpLoadM and UpLoadTYPE_4 send a sortState of type int.
        // Only the key name is shared.
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.GET_WORKER_LIST)
                .params("areas", siteName)
                .params("page", page)
                .params("limit", size)
                .params("keyWord", keyWord)
                .params("sortState", sortState)
                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }

    @Override
    public Observable<String> GetContShopList(int shopSiteId, int page, int limit, int sortId) {
        // The site is named by a numeric id under siteId, not by a name under areas or site. The
        // sort goes under sortId, not the sort key used by GetHomeData.
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.GET_CONT_SHOP_LIST)
                .params("siteId", shopSiteId)
                .params("page", page)
                .params("limit", limit)
                .params("sortId", sortId)
                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }

    /**
     * Longitude and latitude are passed through as strings unchanged, so their format is whatever
     * the caller builds.
     */
    @Override
    public Observable<String> GetLocalShopList(String site,String longitude, String latitude, int page, int limit, int sortId) {
        // Longitude goes out under lng and latitude under lat. The site name uses the key site, as
        // in GetHomeData.
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.GET_LOCAL_SHOP_LIST)
                .params("site",site)
                .params("lng", longitude)
                .params("lat", latitude)
                .params("page", page)
                .params("limit", limit)
                .params("sortId", sortId)
                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }

    /**
     * GetAuctionDetails through GetWorkerDetails each send the same two keys, infoId as a String
     * and userId as an int, and differ only in the path constant.
     */
    @Override
    public Observable<String> GetAuctionDetails(String infoId, int userId) {
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.GET_AUCTION_DETIALS)
                .params("infoId", infoId)
                .params("userId",userId)
                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }

    /**
     * Company detail path, with the same infoId and userId pair.
     */
    @Override
    public Observable<String> GetCompanyDetails(String infoId, int userId) {
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.GET_COMPANY_DETIALS)
                .params("infoId", infoId)
                .params("userId",userId)
                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }

    /**
     * Personal-sale detail path, with the same infoId and userId pair.
     */
    @Override
    public Observable<String> GetPersonalSellDetails(String infoId, int userId) {
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.GET_PERSONALSELL_DETIALS)
                .params("infoId", infoId)
                .params("userId",userId)
                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }

    /**
     * Car detail path, with the same infoId and userId pair.
     */
    @Override
    public Observable<String> GetCarDetails(String infoId, int userId) {
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.GET_CAR_DETIALS)
                .params("infoId", infoId)
                .params("userId",userId)
                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }

    /**
     * Industry-sell detail path, with the same infoId and userId pair.
     */
    @Override
    public Observable<String> GetIndustrySellDetails(String infoId, int userId) {
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.GET_INDUSTRY_SELL_DETIALS)
                .params("infoId", infoId)
                .params("userId",userId)
                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }

    /**
     * Industry-buy detail path, with the same infoId and userId pair.
     */
    @Override
    public Observable<String> GetIndustryBuyDetails(String infoId, int userId) {
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.GET_INDUSTRY_BUY_DETIALS)
                .params("infoId", infoId)
                .params("userId",userId)
                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }

    /**
     * Binding detail path, with the same infoId and userId pair.
     */
    @Override
    public Observable<String> GetBindingDetails(String infoId, int userId) {
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.GET_BINDING_DETIALS)
                .params("infoId", infoId)
                .params("userId",userId)
                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }

    /**
     * Worker detail path, with the same infoId and userId pair.
     */
    @Override
    public Observable<String> GetWorkerDetails(String infoId, int userId) {
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.GET_WORKER_DETIALS)
                .params("infoId", infoId)
                .params("userId",userId)
                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }

    /**
     * Paged request inside one shop. It sends page, limit and shopId and, unlike the item detail
     * calls, no userId.
     */
    @Override
    public Observable<String> GetShopDetails(int page, int limit, int shopId) {
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.GET_SHOP_DETIALS)
                .params("page", page)
                .params("limit", limit)
                .params("shopId", shopId)
                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }

    @Override
    public Observable<String> GetTradeChoose(int parentId) {
        // Sends parentId as its only field. Each call fetches one level, so a deeper level needs
        // another request with a new parentId.
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.GET_TRADE_CHOOSE)
                .params("parentId", parentId)
                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }

    @Override
    public Observable<String> GetCityChoose(int parentId, int areaType) {
        // Same parentId field as GetTradeChoose, plus areaType, posted to the city path.
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.GET_CITY_CHOOSE)
                .params("parentId", parentId)
                .params("areaType", areaType)
                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }

    /**
     * Only phone, code and sessionId are sent. authCode goes out as code.
     */
    @Override
    public Observable<String> Login(String phoneNum, String authCode, String sessionId,String code) {
        // sessionId is taken from the caller on every call. This class stores nothing between
        // GetCode and Login, so the caller has to keep whatever session value the flow needs and
        // pass it here.
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.LOGIN)
                .params("phone",phoneNum)
                .params("code",authCode)
                .params("sessionId",sessionId)
                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }

    /**
     * Sends only the phone number. Any session value the server returns stays in the response text
     * for the caller to read.
     */
    @Override
    public Observable<String> GetCode(String phoneNum) {
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.GET_CODE)
                .params("phone",phoneNum)
                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }

    /**
     * Fetches a profile by userId alone.
     */
    @Override
    public Observable<String> GetUsers(int userId) {
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.GET_USER_INFO)
                .params("userId",userId)
                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }

    /**
     * accountName goes out as nickname and accountAvatar as avater. avater is sent exactly as
     * spelled, and changing it changes which field the server reads.
     */
    @Override
    public Observable<String> UpdateUserInfo(int userId, String accountName, String accountAvatar,
                                             String email, String company, int areaId, int industryId) {
        // All seven values are sent on every call. There is no partial-update variant, so a caller
        // changing one field still supplies the other six.
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.UPDATE_USER_INFO)
                .params("userId",userId)
                .params("nickname",accountName)
                .params("avater",accountAvatar)
                .params("email",email)
                .params("company",company)
                .params("areaId",areaId)
                .params("industryId",industryId)
                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }

    /**
     * Browsing history, paged by page and limit and filtered by infoSort. It uses the same four
     * keys as userCollect.
     */
    @Override
    public Observable<String> userBrowseList(int userId,int infoSort,int page,int size) {
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.USER_BROWSE)
                .params("userId",userId)
                .params("infoSort",infoSort)
                .params("page",page)
                .params("limit",size)
                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }

    /**
     * Favourites list, with the same four keys as userBrowseList but a different path.
     */
    @Override
    public Observable<String> userCollect(int userId,int infoSort,int page,int size) {
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.USER_COLLECT)
                .params("userId",userId)
                .params("infoSort",infoSort)
                .params("page",page)
                .params("limit",size)
                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }

    /**
     * Adds a favourite. infoId is a String here, matching the detail calls, and infoSort goes with
     * it, so both are needed to name the item.
     */
    @Override
    public Observable<String> GetCollect(int userId,String infoId,int infoSort) {
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.GET_COLLECT)
                .params("userId",userId)
                .params("infoId",infoId)
                .params("infoSort",infoSort)
                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }

    /**
     * Removes a favourite using the same three keys as GetCollect, so a caller can reuse one set
     * of values to toggle the item.
     */
    @Override
    public Observable<String> CancelCollect(int userId,String infoId,int infoSort) {
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.CANCEL_COLLECT)
                .params("userId",userId)
                .params("infoId",infoId)
                .params("infoSort",infoSort)
                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }

    /**
     * The image goes out as text under problemImgPath, not as file content. Only UpLoadImg and
     * UpLoadImgList send file bytes.
     */
    @Override
    public Observable<String> FeedBack(int userId, String problemDescription, String imgPath) {
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.FEED_BACK)
                .params("userId",userId)
                .params("problemDescription",problemDescription)
                .params("problemImgPath",imgPath)
                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }

    /**
     * The only call with no form fields. The POST body is empty apart from any global parameters
     * OkGo may add.
     */
    @Override
    public Observable<String> GetVersion() {
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.UPDATE_VERSION)
                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }

    /**
     * Shop creation with twelve fields, each sent under the key that matches its parameter name.
     * Shop coordinates go as the Strings shopLng and shopLat.
     */
    @Override
    public Observable<String> CreateShop(int userId,String imgPath, String shopName, int shopSiteId,
                                         int shopSortId, String shopIntro, String linkMan, String phone,
                                         String address, String shopLng, String shopLat,
                                         int shopSort) {
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.CREATE_SHOP)
                .params("userId",userId)
                .params("imgPath",imgPath)
                .params("shopName",shopName)
                .params("shopSiteId",shopSiteId)
                .params("shopSortId",shopSortId)
                .params("shopIntro",shopIntro)
                .params("linkMan",linkMan)
                .params("phone",phone)
                .params("address",address)
                .params("shopLng",shopLng)
                .params("shopLat",shopLat)
                .params("shopSort",shopSort)
                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }

    /**
     * Posts to the update path with the same twelve keys that CreateShop sends. Each argument sits
     * in the same position as in CreateShop.
     */
    @Override
    public Observable<String> UpdateShop(int shopId,String imgPath, String shopName, int shopSiteId,
                                         int shopSortId, String shopIntro, String linkMan, String phone,
                                         String address, String shopLng, String shopLat,
                                         int shopSort) {
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.UPDATE_SHOP)
                .params("userId", shopId)
                .params("imgPath",imgPath)
                .params("shopName",shopName)
                .params("shopSiteId",shopSiteId)
                .params("shopSortId",shopSortId)
                .params("shopIntro",shopIntro)
                .params("linkMan",linkMan)
                .params("phone",phone)
                .params("address",address)
                .params("shopLng",shopLng)
                .params("shopLat",shopLat)
                .params("shopSort",shopSort)
                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }

    /**
     * Richest posting variant, with twenty-one fields. cid goes out as infoSortId and palteId as
     * infoSiteId, the same mapping the UpLoadTYPE methods use.
     */
    @Override
    public Observable<String> UpLoadM(int userId,int cid, int palteId,
                                      String title, String deposit, String startPrice,
                                      String auctionCompany, String serviceFee,int biddingSortState,
                                      String createTime, String endTime, String phone,
                                      String linkMan,String detail,String imgsPath,String assignor,
                                      String successful,String successfulPrice,String successfulPhone,
                                      int sortState, int infoSort
    ) {
        // createTime and endTime are Strings passed unchanged, so their date format is whatever
        // the caller builds. deposit, startPrice, serviceFee and successfulPrice are also sent as
        // text.
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.UPLOAD)
                .params("userId",userId)
                .params("infoSortId",cid)
                .params("infoSiteId",palteId)
                .params("title",title)
                .params("deposit",deposit)
                .params("startPrice",startPrice)
                .params("auctionCompany",auctionCompany)
                .params("serviceFee",serviceFee)
                .params("biddingSortState",biddingSortState)
                .params("createTime",createTime)
                .params("endTime",endTime)
                .params("phone",phone)
                .params("linkMan",linkMan)
                .params("detail",detail)
                .params("imgsPath",imgsPath)
                .params("assignor",assignor)
                .params("successful",successful)
                .params("successfulPrice",successfulPrice)
                .params("successfulPhone",successfulPhone)
                .params("sortState",sortState)
                .params("infoSort",infoSort)

                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }

    /**
     * Sixteen fields. These are UpLoadM's fields minus assignor, successful, successfulPrice,
     * successfulPhone and sortState.
     */
    @Override
    public Observable<String> UpLoadTYPE_1(int userId,int cid, int palteId,
                                           String title, String deposit, String startPrice,
                                           String auctionCompany, String serviceFee,int biddingSortState,
                                           String createTime, String endTime, String phone,
                                           String linkMan,String detail,String imgsPath,
                                           int infoSort
    ) {
        // Same UPLOAD path as the other posting methods. The server has to tell the variants apart
        // from the fields present, or from infoSort and infoSortId.
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.UPLOAD)
                .params("userId",userId)
                .params("infoSortId",cid)
                .params("infoSiteId",palteId)
                .params("title",title)
                .params("deposit",deposit)
                .params("startPrice",startPrice)
                .params("auctionCompany",auctionCompany)
                .params("serviceFee",serviceFee)
                .params("biddingSortState",biddingSortState)
                .params("createTime",createTime)
                .params("endTime",endTime)
                .params("phone",phone)
                .params("linkMan",linkMan)
                .params("detail",detail)
                .params("imgsPath",imgsPath)
                .params("infoSort",infoSort)

                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }
    /**
     * Nine fields: userId, infoSortId, infoSiteId, title, phone, linkMan, detail, imgsPath and
     * infoSort. No price, time or deal fields are included.
     */
    @Override
    public Observable<String> UpLoadTYPE_2(int userId,int cid, int palteId,
                                           String title,  String phone,
                                           String linkMan,
                                           String detail ,
                                           String imgsPath,
                                           int infoSort
    ) {
        // imgsPath is one String even when several images were uploaded, so joining multiple paths
        // is up to the caller.
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.UPLOAD)
                .params("userId",userId)
                .params("infoSortId",cid)
                .params("infoSiteId",palteId)
                .params("title",title)

                .params("phone",phone)
                .params("linkMan",linkMan)

                .params("detail",detail)
                .params("imgsPath",imgsPath)


                .params("infoSort",infoSort)

                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }
    /**
     * Ten fields. This is the only posting variant that sends the deal fields (assignor and the
     * three successful ones) while leaving out phone, linkMan and imgsPath.
     */
    @Override
    public Observable<String> UpLoadTYPE_3(int userId,int cid, int palteId,
                                           String title,  String detail,
                                           String assignor,String successful,
                                           String successfulPrice ,
                                           String successfulPhone,
                                           int infoSort
    ) {
        // cid and palteId map to infoSortId and infoSiteId here, as in UpLoadM.
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.UPLOAD)
                .params("userId",userId)
                .params("infoSortId",cid)
                .params("infoSiteId",palteId)
                .params("title",title)
                .params("detail",detail)
                .params("assignor",assignor)
                .params("successful",successful)
                .params("successfulPrice",successfulPrice)
                .params("successfulPhone",successfulPhone)
                .params("infoSort",infoSort)

                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }
    /**
     * Unlike the other variants, no infoSortId is sent. sortState is included, as in UpLoadM.
     */
    @Override
    public Observable<String> UpLoadTYPE_4(int userId,int palteId,
                                           String title,  String phone,
                                           String linkMan,String detail,
                                           String imgsPath ,
                                           int sortState ,int infoSort
    ) {
        // Nine fields go out. The int sortState is the only field this variant shares with UpLoadM
        // but not with the other UpLoadTYPE methods.
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.UPLOAD)
                .params("userId",userId)


                .params("infoSiteId",palteId)
                .params("title",title)

                .params("detail",detail)
                .params("phone",phone)
                .params("linkMan",linkMan)

                .params("imgsPath",imgsPath)

                .params("sortState",sortState)
                .params("infoSort",infoSort)

                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }

    /**
     * The token rides in an HTTP header named token rather than a form field. The single file goes
     * under the key file.
     */
    @Override
    public Observable<String> UpLoadImg(String token, File file) {
        // isMultipart(true) makes the body multipart form data, which a file part needs.
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.UPLOAD_IMG)
                .headers("token",token)
                .params("file", file)
                .isMultipart(true)
                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }

    /**
     * Same path and token header as UpLoadImg. Every file in the list is attached under the one
     * key fileList rather than under file.
     */
    @Override
    public Observable<String> UpLoadImgList(String token, List<File> files) {
        // The list is handed to OkGo as given, so the file order on the wire follows the list
        // order.
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.UPLOAD_IMG)
                .headers("token",token)
                .addFileParams("fileList",files)
                .isMultipart(true)
                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }

    /**
     * Paged list of the user's own posts, filtered by both infoState and infoSort.
     */
    @Override
    public Observable<String> UserRelease(int userId ,int infoState, int infoSort, int page, int limit) {
        // Page size again travels under limit.
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.USER_RELEASE)
                .params("userId",userId)
                .params("infoState",infoState)
                .params("infoSort",infoSort)
                .params("page",page)
                .params("limit",limit)
                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }

    /**
     * date and keywards are passed through as strings unchanged.
     */
    @Override
    public Observable<String> UserSub(int userId ,int infoSort, int palteId, int areasId, int subscriptionState,String date,String keywards) {
        // The date argument goes out under subscriptionTime and keywards under keyWord. The plate
        // id keeps the key palteId, which differs from the infoSiteId key used when posting.
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.USER_SUB)
                .params("userId",userId)
                .params("infoSort",infoSort)
                .params("palteId",palteId)
                .params("areasId",areasId)
                .params("subscriptionState",subscriptionState)
                .params("subscriptionTime",date)
                .params("keyWord",keywards)
                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }

    /**
     * Same seven keys as UserSub, except infoId, an int here, replaces userId, and the path is the
     * update path.
     */
    @Override
    public Observable<String> UpdateUserSub(int infoId ,int infoSort, int palteId, int areasId, int subscriptionState,String date,String keywards) {
        // Writes infoId to Logcat under the tag === each time the method is called, even if the
        // returned Observable is never subscribed.
        Log.i("===","infoId==="+infoId);
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.USER_UPDATE_SUB)
                .params("infoId",infoId)
                .params("infoSort",infoSort)
                .params("palteId",palteId)
                .params("areasId",areasId)
                .params("subscriptionState",subscriptionState)
                .params("subscriptionTime",date)
                .params("keyWord",keywards)
                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }

    /**
     * Lists subscriptions for one user. The only field is userId.
     */
    @Override
    public Observable<String> UserSubList(int userId ) {
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.USER_SUB_LIST)
                .params("userId",userId)

                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }

    /**
     * Deletes one subscription by its int infoId, the same id UpdateUserSub takes.
     */
    @Override
    public Observable<String> UserSubDelete(int infoId ) {
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.USER_DELETE_SUB)
                .params("infoId",infoId)

                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }

    /**
     * Sends a quote for a shop. imgState is an int and detail is a String, both passed as given.
     */
    @Override
    public Observable<String> UploadQuote(int shopId, int imgState, String detail) {
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.UPLOAD_QUOTE)
                .params("shopId",shopId)
                .params("imgState",imgState)
                .params("detail",detail)
                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }

    /**
     * Fetches VIP data by userId alone.
     */
    @Override
    public Observable<String> GetVIP(int userId) {
        return OkGo.<String>post(HttpConfig.BASE_URL + HttpConfig.VIP_CENTER)
                .params("userId",userId)
                .converter(new StringConvert()).adapt(new ObservableBody<String>());
    }

}
