package fpt.rad.fbox.model.entity;

/** The signed-in user's standing the ad tag is made from: VIP (1) and signed in (1). */
public class UserProfile {
	private int vipStatus;
	private int loginStatus;

	public int getVipStatus() {
		return vipStatus;
	}

	public int getLoginStatus() {
		return loginStatus;
	}
}
