/*
 * Declares the Retrofit endpoints of the app's cloud API for auto accounts, reward-point bonuses
 * and account events. Retrofit turns each annotated method into a Call whose {id} path segment is
 * filled with a micro-wallet id. The shared instance is built once, and the handler class executes
 * the calls. Three methods also send the access-key header.
 */
package com.zenlara.bitbot.network;

import com.zenlara.bitbot.models.DataWrapper;
import com.zenlara.bitbot.models.FreeBitcoinAccount;
import com.zenlara.bitbot.models.FreeBitcoinAutoBonusConfig;
import com.zenlara.bitbot.models.FreeBitcoinBonus;
import com.zenlara.bitbot.models.FreeBitcoinEventRequest;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface BitBotCloudClient {

    /**
     * Every path is relative, with no leading slash, so Retrofit resolves it against the base URL
     * of the instance it was created from.
     */
    final static String BASE_PATH = "s/freebitcoin/api/";
    final static String PATH_GET_AUTO_ACCOUNTS = BASE_PATH + "accounts/auto";
    final static String PATH_GET_RP_BONUSES_LIST = BASE_PATH + "accounts/permit-all/rp-bonuses";
    final static String PATH_GET_AUTO_ACCOUNT = BASE_PATH + "accounts/auto/{id}";
    final static String PATH_GET_AUTO_ACCOUNT_READY_FOR_AUTO_ROLL = BASE_PATH + "accounts/auto/{id}/roller";
    final static String PATH_GET_AUTO_BONUS_AWAITING_PRODUCTS = BASE_PATH + "accounts/rp-settings/{id}/auto-bonus";
    final static String PATH_POST_AUTO_ACCOUNT_EVENT = BASE_PATH + "accounts/event/{id}";
    final static String PATH_POST_SAVE_AUTO_BONUS_SETTING = BASE_PATH + "accounts/rp-settings/{id}/auto-bonus";

    final static String API_ACCESS_KEY = "API-ACCESS-KEY";
    final static String VALUE = "value";

    /**
     * Interface fields are implicitly public, static and final. This proxy and the key below are
     * therefore created once, when the interface is first initialised, and are shared by all
     * callers.
     */
    final static BitBotCloudClient instance = RetrofitClient.getBitBotAPIInstance().create(BitBotCloudClient.class);
    /**
     * The header value is a fixed digest computed on the device, so it is the same for every
     * request.
     */
    final static String API_ACCESS_KEY_VALUE = BitBotCloudClientHandler.generateAccessKeyValue();

    @GET(PATH_GET_AUTO_ACCOUNTS)
    Call<List<FreeBitcoinAccount>> getAutoAccounts();

    @GET(PATH_GET_RP_BONUSES_LIST)
    Call<FreeBitcoinBonus<List<FreeBitcoinBonus.ConfigItem>>> getRPBonuses();

    @GET(PATH_GET_AUTO_ACCOUNT)
    Call<FreeBitcoinAccount> getAutoAccount(
        @Path("id") String microWalletID,
        @Header(API_ACCESS_KEY) String api_key);


    @GET(PATH_GET_AUTO_ACCOUNT_READY_FOR_AUTO_ROLL)
    Call<FreeBitcoinAccount> getAutoAccountReadyForAutoRoll(
        @Path("id") String microWalletID,
        @Header(API_ACCESS_KEY) String api_key);


    /**
     * Unlike the account lookups, this GET and the save POST send no access-key header. Both use
     * one path and differ only by HTTP method.
     */
    @GET(PATH_GET_AUTO_BONUS_AWAITING_PRODUCTS)
    Call<DataWrapper<String, List<String>>> getAutoBonusAwaitingProducts(
        @Path("id") String microWalletID);


    @POST(PATH_POST_SAVE_AUTO_BONUS_SETTING)
    Call<Void> saveAutoBonusSetting(
        @Path("id") String microWalletID,
        @Body FreeBitcoinAutoBonusConfig config);


    @POST(PATH_POST_AUTO_ACCOUNT_EVENT)
    Call<Void> saveEventDetails(
        @Path("id") String microWalletID,
        @Header(API_ACCESS_KEY) String api_key,
        @Body FreeBitcoinEventRequest event);
}
