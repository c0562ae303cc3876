/*
 * Describes one client-based API by a name and a builder that creates its connected client.
 * ClientBuilder holds the construction entry points, Client lists what a built client must report
 * and do, and the ApiOptions types carry per-API settings such as an account or a sign-in account.
 */
package app.api;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

import client.AccountAccessor;
import client.BaseClient;
import client.ClientSettings;
import com.google.android.gms.common.Feature;
import connection.ConnectionCallbacks;
import connection.ConnectionFailedListener;

public final class Api<O extends Api.ApiOptions> {
    public final ClientBuilder<?, O> clientBuilder;
    public final String name;

    public static final class ClientKey<C extends Client> extends ClientKeyBase<C> {
    }

    public static class ClientKeyBase<C> {
    }

    public interface ApiOptions {
        /**
         * Shared instance for APIs that take no options.
         */
        public static final NoOptions NO_OPTIONS = new NoOptions();

        public static final class NoOptions implements ApiOptions {
            public NoOptions() {
            }
        }

        public interface HasAccountOptions extends ApiOptions {
            Account getAccount();
        }

        public interface HasGoogleSignInAccountOptions extends ApiOptions {
            GoogleSignInAccount getGoogleSignInAccount();
        }
    }

    public interface Client {
        void checkAvailability(BaseClient.AvailabilityCallback callback);

        void connect(BaseClient.ConnectCallback callback);

        void disconnect(String message);

        Feature[] getAvailableFeatures();

        String getEndpointPackageName();

        int getMinApkVersion();

        void getRemoteService(AccountAccessor accountAccessor, Set<Scope> scopes);

        String getServiceDescriptor();

        Set<Scope> getScopes();

        boolean isConnected();

        boolean requiresAccount();

        boolean requiresGooglePlayServices();

        boolean requiresSignIn();
    }

    public static abstract class ClientBuilderBase<T, O> {
    }

    public static abstract class ClientBuilder<T extends Client, O> extends ClientBuilderBase<T, O> {
        @Deprecated
        public T buildLegacyClient(Context context, Looper looper, ClientSettings clientSettings, O options, ApiClient.ConnectionListener connectionListener, ApiClient.FailureListener failureListener) {
            return buildClient(context, looper, clientSettings, options, connectionListener, failureListener);
        }

        public T buildClient(Context context, Looper looper, ClientSettings clientSettings, O options, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
            // The default refuses to build, so each concrete builder must override this; otherwise
            // both this method and buildLegacyClient throw on first use.
            throw new UnsupportedOperationException("buildClient must be implemented");
        }
    }

    /**
     * Only the name and builder are kept; the key's type parameter ties the builder's client type
     * to the key at compile time.
     */
    public <C extends Client> Api(String name, ClientBuilder<C, O> clientBuilder, ClientKey<C> clientKey) {
        this.clientBuilder = clientBuilder;
        this.name = name;
    }
}
