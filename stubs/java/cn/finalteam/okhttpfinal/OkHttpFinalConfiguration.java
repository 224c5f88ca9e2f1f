// Stand-in for the OkHttpFinal library (cn.finalteam.okhttpfinal): the settings HttpRequest's
// OkHttp client is built with (timeout in milliseconds).
package cn.finalteam.okhttpfinal;

public class OkHttpFinalConfiguration {
    private final long timeout;

    private OkHttpFinalConfiguration(Builder builder) {
        this.timeout = builder.timeout;
    }

    public long getTimeout() {
        return timeout;
    }

    public static class Builder {
        private long timeout = 30_000;

        public Builder setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public OkHttpFinalConfiguration build() {
            return new OkHttpFinalConfiguration(this);
        }
    }
}
