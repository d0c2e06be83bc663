package mgseiac;

/*
 * Stand-in for the interactive media ads SDK (obfuscated names): the ad service is not rebuilt.
 * No ad is served: a request ends in an ad error, so the content plays on.
 */
/** A request of ads: the ad tag, where they show and how far the content is. */
public class akm {
    String adTagUrl;
    akc container;
    aky progressProvider;

    public void setAdTagUrl(String adTagUrl) {
        this.adTagUrl = adTagUrl;
    }

    public void setAdDisplayContainer(akc container) {
        this.container = container;
    }

    public void setContentProgressProvider(aky progressProvider) {
        this.progressProvider = progressProvider;
    }
}
