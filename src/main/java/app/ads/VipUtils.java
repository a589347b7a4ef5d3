/*
 * Classifies the session user by the isvip code; a missing user or a null code counts as not VIP.
 * isNotVip is false exactly for codes 2, 3, 4, 5, 7 and 10, and isVipUser is its exact negation.
 * isLimitedVip uses the same set minus 7, so code 7 gives isVipUser true but isLimitedVip false.
 */
package app.ads;

import com.fendedex.comic.mvvm.model.bean.UserInfo;

import app.state2.UserSession;

public final class VipUtils {

    public static final boolean isNotVip() {
        UserInfo userInfo = UserSession.userInfo;
        Integer vipType = userInfo != null ? userInfo.getIsvip() : null;

        return (!(vipType != null && (vipType == 2))
                && !(vipType != null && (vipType == 3))
                && !(vipType != null && (vipType == 4))
                && !(vipType != null && (vipType == 5))
                && !(vipType != null && (vipType == 7))
                && !(vipType != null && (vipType == 10)));
    }

    public static final boolean isLimitedVip() {
        UserInfo userInfo = UserSession.userInfo;
        Integer vipType = userInfo != null ? userInfo.getIsvip() : null;
        return ((vipType != null && (vipType == 2))
                || (vipType != null && (vipType == 3))
                || (vipType != null && (vipType == 4))
                || (vipType != null && (vipType == 5))
                || (vipType != null && (vipType == 10)));
    }

    public static final boolean isVipUser() {
        UserInfo userInfo = UserSession.userInfo;
        Integer vipType = userInfo != null ? userInfo.getIsvip() : null;
        return ((vipType != null && (vipType == 2))
                || (vipType != null && (vipType == 3))
                || (vipType != null && (vipType == 4))
                || (vipType != null && (vipType == 5))
                || (vipType != null && (vipType == 7))
                || (vipType != null && (vipType == 10)));
    }

    /**
     * Compares users with equals: both null gives false, exactly one null gives true.
     */
    public static final boolean isUserChanged(UserInfo oldUser, UserInfo newUser) {
        boolean flag = oldUser != null ? !oldUser.equals(newUser) : newUser != null;
        return flag;
    }
}
