/*
 * Supplies login tokens and registration state to the API client from the username and password
 * stored in the core session's preferences. requestNewToken reads the stored credentials, builds
 * Credentials with the session's account ID and calls login on the given client, returning null
 * when either value is missing or the store cannot be read. isRegistered applies a similar
 * credential check without a network call, and clearCredentials blanks the stored username, device
 * ID and account ID.
 */
package com.core.service;

import com.drarorio.api.client.v3.AuthenticationProviderType;
import com.drarorio.api.client.v3.interfaces.IAuthenticationProviderV3;
import com.drarorio.api.v3.definition.data.Credentials;
import com.drarorio.api.v3.definition.data.Service;
import com.drarorio.api.v3.definition.services.Core;

import com.f.core.CoreSession;
import com.f.core.diagnostics.FileLogger;
import com.f.core.diagnostics.bugreport.BugReporter;
import com.f.core.errors.JourneyLoggingException;
import com.f.keystore.error.StoreCreationException;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;

/**
 * Authentication provider that logs in with the credentials held in the core's preferences.
 */
public final class CoreAuthenticationProvider implements IAuthenticationProviderV3 {

  /**
   * Core session providing the stored credentials and the account ID.
   */
  private CoreSession core;
  
  /**
   * Constructs a new authentication provider for use.
   * 
   * @param core Core session providing the stored credentials and the account ID.
   */
  public CoreAuthenticationProvider(final CoreSession core) {
    this.core = core;
  }
  
  @Override
  public final String requestNewToken(final Core.Client coreAPI) {
    try {
      String token = null;
      String username = null;
      String password = null;
      try {
        username = this.core.getPreferences().getUsername();
        password = this.core.getPreferences().getPassword();
      } catch (JourneyLoggingException e) {
        FileLogger.error("CoreAuthenticationProvider", e.getMessage(), e);
        BugReporter.leaveBreadcrumb("SecureStoreNotLoaded_CoreConstructor");
        // A store that cannot be read leaves password null, so no login is attempted and null is
        // returned as the token.
        password = null;
      } catch (StoreCreationException e) {
        e.printStackTrace();
        password = null;
      }
      
      // Only attempt to login if there is a username and password.
      if ((username != null) && (password != null)) {
        try {
          Credentials credentials = new Credentials(this.core.getAccountId(), Service.APP, username, password);
          // The role is never set.
          if (false) {
            credentials.setRole(null);
          }
          
          try {
            token = coreAPI.login(credentials);
          } catch (TApplicationException e) {
            String message = e.getMessage();
            
            // The sequencing message only adds log lines; the exception is rethrown either way,
            // and the outer catch passes it to the caller unchanged.
            if ("login failed: out of sequence response".equalsIgnoreCase(message)) {
              FileLogger.error("CoreAuthenticationProvider", "Message: " + e.getMessage());
              FileLogger.error("CoreAuthenticationProvider",
                  "Authentication failed due to sequencing error, not purging credentials",
                  e);
            }
            throw e;
          }
        } catch (OutOfMemoryError e3) {
          FileLogger.verbose("CoreAuthenticationProvider", "OOME while requesting token");
          // An OutOfMemoryError while building credentials or logging in becomes a TException,
          // which the outer catch then rethrows unchecked.
          throw new TException("oome while requesting token");
        }
      }
      // A null here means credentials were missing or unreadable, not a failed login, since login
      // failures leave through the catch.
      return token;
    } catch (Throwable e) {
      // Rethrows checked exceptions such as TException without declaring them.
      throw CoreAuthenticationProvider.<RuntimeException>sneakyThrow(e);
    }
  }

  @Override
  public final boolean isRegistered() {
    boolean isRegistered = false;
    try {
      String username = this.core.getPreferences().getUsername();
      String password = this.core.getPreferences().getPassword();
      // True only with a non-empty username and a non-empty password; for example username "a"
      // with a null password gives false, and any exception while reading the store also yields
      // false.
      if ((username != null) && (!username.equals("")) && (password != null)
          && (password.length() > 0)) {
        isRegistered = true;
      }
    } catch (StoreCreationException ex) {
      ex.printStackTrace();
      FileLogger.verbose("CoreAuthenticationProvider",
          "Core not registered due to Secure Store Exception");
    } catch (JourneyLoggingException ex) {
      ex.printStackTrace();
      FileLogger.verbose("CoreAuthenticationProvider",
          "Core not registered due to Secure Store Exception");
    } catch (Exception e) {
      e.printStackTrace();
      FileLogger.verbose("CoreAuthenticationProvider",
          "Core not registered due to Exception" + e.getClass().getName() + " " + e.getMessage());
    }
    
    return isRegistered;
  }

  @Override
  public final AuthenticationProviderType getType() {
    return AuthenticationProviderType.CORE;
  }

  @Override
  public final void clearCredentials() {
    try {
      // The password is left in place, yet isRegistered then returns false because the username is
      // blank.
      this.core.getPreferences().setUsername("");
      this.core.getPreferences().setDeviceId("");
      this.core.getPreferences().setAccountId("");
    } catch (JourneyLoggingException e) {
      e.printStackTrace();
    } catch (StoreCreationException e) {
      e.printStackTrace();
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    // Because T is inferred as RuntimeException at the call site, the compiler asks for no throws
    // clause, and the erased cast performs no check, so the original Throwable, checked or not,
    // propagates unchanged; the method never returns normally.
    throw (T) thrown;
  }

}
