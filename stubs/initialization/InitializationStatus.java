/* Stand-in for the ad SDK's initialization status (no ad or consent service can be had here). */
package initialization;

public class InitializationStatus {
}
