package sample;

public class LoginBean
{
  private String _userName;

  public String getUserName()
  {
    return _userName;
  }

  public void setUserName(String userName)
  {
    _userName = userName;
  }

  public String login()
  {
    return "success";
  }

  public String logout()
  {
    return "home";
  }
}
