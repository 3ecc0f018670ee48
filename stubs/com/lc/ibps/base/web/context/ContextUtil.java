// Stand-in for the sign-in service: the signed-in user, held per thread and set by the caller.
package com.lc.ibps.base.web.context;

import java.util.List;

public class ContextUtil {

	private record CurrentUser(String userId, String orgId, String positionId, List<?> roles, boolean isSuper) {
	}

	private static final ThreadLocal<CurrentUser> CURRENT = new ThreadLocal<CurrentUser>();

	public static void setCurrentUser(String userId, String orgId, String positionId, List<?> roles, boolean isSuper) {
		CURRENT.set(new CurrentUser(userId, orgId, positionId, roles, isSuper));
	}

	public static boolean isSuper() {
		return CURRENT.get() != null && CURRENT.get().isSuper();
	}

	public static String getCurrentUserId() {
		return CURRENT.get() == null ? null : CURRENT.get().userId();
	}

	public static String getCurrentOrgId() {
		return CURRENT.get() == null ? null : CURRENT.get().orgId();
	}

	public static String getCurrentPositionId() {
		return CURRENT.get() == null ? null : CURRENT.get().positionId();
	}

	public static List<?> getCurrentRole() {
		return CURRENT.get() == null ? null : CURRENT.get().roles();
	}
}
