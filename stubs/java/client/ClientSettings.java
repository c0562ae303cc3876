// Stand-in for play-services' ClientSettings (account and scopes a client is built with); type only.
package client;

public class ClientSettings {
}
