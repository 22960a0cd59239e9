package app.user;

import com.obsalio.ObsalioUser;
import com.obsalio.internal.Optional;

import s6.c_2;

public class UserProfile extends ObsalioUser {
  @c_2("pcb")
  private Optional<String> userType;

  /**
   * A null argument becomes an empty Optional rather than an error.
   */
  public void setUserType(String userType) {
    this.userType = Optional.fromNullable(userType);
  }
}
