/*
 * Stand-in for the pay SDK's order (not rebuilt; see GameUSDK): it keeps each field by name, so
 * the stand-in's log shows the whole order.
 */
package com.game.usdk.model;

import java.util.TreeMap;

public class GameUOrder {

    private final TreeMap<String, Object> fields = new TreeMap<>();

    public void setCpOrderId(String cpOrderId) { fields.put("cpOrderId", cpOrderId); }

    public void setProductId(String productId) { fields.put("productId", productId); }

    public void setProductName(String productName) { fields.put("productName", productName); }

    public void setRealPayMoney(float realPayMoney) { fields.put("realPayMoney", realPayMoney); }

    public void setRadio(int radio) { fields.put("radio", radio); }

    public void setGameCoin(int gameCoin) { fields.put("gameCoin", gameCoin); }

    public void setServerId(int serverId) { fields.put("serverId", serverId); }

    public void setServerName(String serverName) { fields.put("serverName", serverName); }

    public void setRoleId(String roleId) { fields.put("roleId", roleId); }

    public void setRoleName(String roleName) { fields.put("roleName", roleName); }

    public void setOrderTime(String orderTime) { fields.put("orderTime", orderTime); }

    public void setSign(String sign) { fields.put("sign", sign); }

    public void setExt(String ext) { fields.put("ext", ext); }

    public void setChildGameId(String childGameId) { fields.put("childGameId", childGameId); }

    @Override
    public String toString() {
        return fields.toString();
    }
}
