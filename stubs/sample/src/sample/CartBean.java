package sample;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CartBean implements Serializable
{
  private Map<String, String> _prices = new HashMap<String, String>();

  public Map<String, String> getPrices()
  {
    return _prices;
  }

  public void setPrices(Map<String, String> prices)
  {
    _prices = prices;
  }

  public String checkout()
  {
    return "home";
  }
}
