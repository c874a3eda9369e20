/*
 * Stand-in for the JMessage IM SDK's cn.jpush.im.android.api.JMessageClient (not served by any
 * registry). Own code, written from the app's callers; only the members they call.
 * Sign-in: login and register answer 0/"Success" for a non-empty account and password, an error
 * code and message otherwise; the signed-in account is kept in the app's preferences (as the SDK
 * keeps its session across starts) until logout ends it. Chat: each account's conversations and
 * their messages are kept in memory; a sent message is stored in its conversation. Nothing replies.
 */
package cn.jpush.im.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JMessageClient {

    private static final int ERROR_INVALID_INPUT = 871301;
    private static SharedPreferences prefs;
    private static String myAccount;
    /** account -> (target account -> conversation), in order of creation. */
    private static final Map<String, LinkedHashMap<String, Conversation>> CONVERSATIONS = new HashMap<>();

    public static void init(Context context) {
        prefs = context.getSharedPreferences("jmessage_standin", Context.MODE_PRIVATE);
        myAccount = prefs.getString("account", null);
    }

    /**
     * Stores no account, so any name can later log in, where the SDK creates the account on its
     * server and fails for a name already taken.
     */
    public static void register(String userName, String password, BasicCallback callback) {
        answer(userName, password, callback);
    }

    /**
     * Accepts any non-empty password and answers at once on the calling thread, where the SDK
     * checks the account on its server and answers later.
     */
    public static void login(String userName, String password, BasicCallback callback) {
        if (answer(userName, password, callback)) {
            myAccount = userName;
            if (prefs != null) {
                prefs.edit().putString("account", userName).apply();
            }
        }
    }

    public static void logout() {
        myAccount = null;
        if (prefs != null) {
            prefs.edit().remove("account").apply();
        }
    }

    /** The signed-in account's conversations, the latest active first; empty when signed out. */
    public static synchronized List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>();
        if (myAccount != null && CONVERSATIONS.containsKey(myAccount)) {
            list.addAll(CONVERSATIONS.get(myAccount).values());
        }
        Collections.reverse(list);
        return list;
    }

    /** The signed-in account's conversation with userName, or null if there is none. */
    public static synchronized Conversation getSingleConversation(String userName, String appKey) {
        if (myAccount == null || !CONVERSATIONS.containsKey(myAccount)) {
            return null;
        }
        return CONVERSATIONS.get(myAccount).get(userName);
    }

    /** Stores the message in its conversation, which becomes the latest active one. */
    public static synchronized void sendMessage(Message message) {
        // Nothing goes over the network and a message whose conversation was never created is
        // dropped, where the SDK delivers the message to its target.
        LinkedHashMap<String, Conversation> mine = CONVERSATIONS.get(myAccount);
        Conversation conversation = mine == null ? null : mine.remove(message.getTargetID());
        if (conversation != null) {
            conversation.addMessage(message);
            mine.put(message.getTargetID(), conversation);
        }
    }

    /** Stand-in internal, for Conversation.createSingleConversation: null when nobody is signed in. */
    public static synchronized Conversation createConversation(String userName, String appKey) {
        if (myAccount == null) {
            return null;
        }
        LinkedHashMap<String, Conversation> mine = CONVERSATIONS.get(myAccount);
        if (mine == null) {
            mine = new LinkedHashMap<>();
            CONVERSATIONS.put(myAccount, mine);
        }
        Conversation conversation = mine.get(userName);
        if (conversation == null) {
            conversation = new Conversation(userName, appKey);
            mine.put(userName, conversation);
        }
        return conversation;
    }

    private static boolean answer(String userName, String password, BasicCallback callback) {
        boolean ok = !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password);
        if (callback != null) {
            if (ok) {
                callback.gotResult(0, "Success");
            } else {
                callback.gotResult(ERROR_INVALID_INPUT, "Invalid username or password");
            }
        }
        return ok;
    }
}
