/*
 * State lives only in this process and is lost when it ends, unlike the SDK, which keeps users,
 * logins and messages on the IM server.
 */
package cn.jpush.im.android.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

/**
 * Stand-in for the JMessage (JPush IM) client. The IM server can't be had here, so this process
 * plays it: registered users, the login, conversations and messages are kept in memory.
 * Callbacks come on the main thread, as the SDK gives them. A MessageEvent goes to the public
 * onEvent / onEventMainThread methods of the objects given to registerEventReceiver.
 * Codes: 0 success, 898001 user exists, 801003 no such user, 801004 wrong password,
 * 871300 not logged in, 871301 bad argument.
 */
public class JMessageClient {
    public static final String APP_KEY = "local";

    private static final Map<String, String> passwords = new LinkedHashMap<>();
    private static final Map<String, UserInfo> users = new LinkedHashMap<>();
    private static final List<Conversation> conversations = new ArrayList<>();
    private static final List<Object> receivers = new ArrayList<>();
    private static UserInfo myInfo;
    private static int notificationMode;

    public static void setNotificationMode(int mode) {
        // The mode is only kept: nothing here shows a notification for an incoming message, as the
        // SDK does.
        notificationMode = mode;
    }

    public static void register(String userName, String password, BasicCallback callback) {
        int code;
        synchronized (JMessageClient.class) {
            if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
                code = 871301;
            } else if (passwords.containsKey(userName)) {
                code = 898001;
            } else {
                passwords.put(userName, password);
                user(userName);
                code = 0;
            }
        }
        answer(callback, code);
    }

    public static void login(String userName, String password, BasicCallback callback) {
        int code;
        synchronized (JMessageClient.class) {
            if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
                code = 871301;
            } else if (!passwords.containsKey(userName)) {
                code = 801003;
            } else if (!passwords.get(userName).equals(password)) {
                code = 801004;
            } else {
                myInfo = user(userName);
                code = 0;
            }
        }
        answer(callback, code);
    }

    public static synchronized void logout() {
        myInfo = null;
    }

    /** The user last logged in, or null after logout. */
    public static synchronized UserInfo getMyInfo() {
        return myInfo;
    }

    public static void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        int code;
        synchronized (JMessageClient.class) {
            if (myInfo == null) {
                code = 871300;
            } else if (info == null || field == null) {
                code = 871301;
            } else {
                if (field == UserInfo.Field.nickname) myInfo.setNickname(info.getNickname());
                code = 0;
            }
        }
        answer(callback, code);
    }

    /** Any user name is a user of the IM server (the app registers each of its users). */
    public static void getUserInfo(final String userName, final GetUserInfoCallback callback) {
        final int code;
        final UserInfo info;
        synchronized (JMessageClient.class) {
            if (myInfo == null) {
                code = 871300;
                info = null;
            } else if (TextUtils.isEmpty(userName)) {
                code = 871301;
                info = null;
            } else {
                code = 0;
                // user() makes an entry for a name that was never registered, so the lookup
                // succeeds where the SDK's server reports an unknown user.
                info = user(userName);
            }
        }
        main().post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, describe(code), info);
            }
        });
    }

    /** The logged-in user's conversations, or null when logged out. */
    public static synchronized List<Conversation> getConversationList() {
        if (myInfo == null) return null;
        List<Conversation> list = new ArrayList<>();
        for (Conversation c : conversations) {
            if (c.getOwner() == myInfo) list.add(c);
        }
        return list;
    }

    public static synchronized Conversation getSingleConversation(String userName, String appKey) {
        if (myInfo == null) return null;
        for (Conversation c : conversations) {
            if (c.getOwner() == myInfo && ((UserInfo) c.getTargetInfo()).getUserName().equals(userName)) return c;
        }
        return null;
    }

    public static synchronized boolean deleteSingleConversation(String userName, String appKey) {
        Conversation c = getSingleConversation(userName, appKey);
        return c != null && conversations.remove(c);
    }

    /** Finds or makes the logged-in user's conversation with userName; used by Conversation.createSingleConversation. */
    public static synchronized Conversation conversationWith(String userName) {
        if (myInfo == null || TextUtils.isEmpty(userName)) return null;
        Conversation c = getSingleConversation(userName, APP_KEY);
        if (c == null) {
            c = new Conversation(myInfo, user(userName));
            conversations.add(c);
        }
        return c;
    }

    /**
     * Sends a message made by Conversation.createSendTextMessage: it is kept in the sender's
     * conversation and arrives, unread, in the receiver's; a logged-in receiver gets a MessageEvent.
     */
    public static void sendMessage(Message message) {
        UserInfo from = message.getFromUser();
        UserInfo to = (UserInfo) message.getTargetInfo();
        Message received;
        // Both copies are stored at once in this process and the sender is told no send result,
        // unlike the SDK, which sends through the server and reports completion on the message.
        synchronized (JMessageClient.class) {
            find(from, to).add(from, message.getContent(), false);
            received = find(to, from).add(from, message.getContent(), true);
        }
        if (to == getMyInfo()) postEvent(new MessageEvent(received));
    }

    public static synchronized void registerEventReceiver(Object receiver) {
        if (!receivers.contains(receiver)) receivers.add(receiver);
    }

    public static synchronized void unRegisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    /**
     * Delivers an event to each registered receiver's public one-argument method named onEvent
     * (called now) or onEventMainThread (called on the main thread) that takes the event's type.
     */
    private static void postEvent(final Object event) {
        List<Object> targets;
        synchronized (JMessageClient.class) {
            targets = new ArrayList<>(receivers);
        }
        for (final Object receiver : targets) {
            for (final Method m : receiver.getClass().getMethods()) {
                if (m.getParameterTypes().length != 1 || !m.getParameterTypes()[0].isInstance(event)) continue;
                if (m.getName().equals("onEvent")) {
                    // onEvent runs on the sender's thread here, while the SDK calls it on a
                    // background thread.
                    invoke(m, receiver, event);
                } else if (m.getName().equals("onEventMainThread")) {
                    main().post(new Runnable() {
                        @Override
                        public void run() {
                            invoke(m, receiver, event);
                        }
                    });
                }
            }
        }
    }

    private static void invoke(Method m, Object receiver, Object event) {
        try {
            m.invoke(receiver, event);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
        }
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    private static UserInfo user(String userName) {
        UserInfo u = users.get(userName);
        if (u == null) {
            u = new UserInfo(userName, APP_KEY);
            users.put(userName, u);
        }
        return u;
    }

    private static Conversation find(UserInfo owner, UserInfo target) {
        for (Conversation c : conversations) {
            if (c.getOwner() == owner && c.getTargetInfo() == target) return c;
        }
        Conversation c = new Conversation(owner, target);
        conversations.add(c);
        return c;
    }

    private static void answer(final BasicCallback callback, final int code) {
        if (callback == null) return;
        main().post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, describe(code));
            }
        });
    }

    private static String describe(int code) {
        switch (code) {
            case 0: return "Success";
            case 898001: return "user exist";
            case 801003: return "user not exist";
            case 801004: return "invalid password";
            case 871300: return "user not logged in";
            default: return "invalid parameters";
        }
    }
}
