/*
 * Connection that DispatchRunnable case 15 connects unless it is closed.
 */
package unnamed;

public abstract class ManagedConnection {
   public boolean closed;

   public abstract void connect();
}
