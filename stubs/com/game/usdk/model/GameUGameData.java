/*
 * Stand-in for the report SDK's role data (not rebuilt; see GameUSDK): it keeps each field by
 * name, so the stand-in's log shows the whole report.
 */
package com.game.usdk.model;

import java.util.TreeMap;

public class GameUGameData {

    private final TreeMap<String, Object> fields = new TreeMap<>();

    public void setDataType(int dataType) { fields.put("dataType", dataType); }

    public void setZoneId(String zoneId) { fields.put("zoneId", zoneId); }

    public void setZoneName(String zoneName) { fields.put("zoneName", zoneName); }

    public void setRoleId(String roleId) { fields.put("roleId", roleId); }

    public void setRoleName(String roleName) { fields.put("roleName", roleName); }

    public void setPartyName(String partyName) { fields.put("partyName", partyName); }

    public void setVipLevel(String vipLevel) { fields.put("vipLevel", vipLevel); }

    public void setBalance(int balance) { fields.put("balance", balance); }

    public void setRoleType(String roleType) { fields.put("roleType", roleType); }

    public void setRoleLevel(int roleLevel) { fields.put("roleLevel", roleLevel); }

    public void setRoleBronLevel(String roleBronLevel) { fields.put("roleBronLevel", roleBronLevel); }

    public void setPower(int power) { fields.put("power", power); }

    public void setRoleCTime(String roleCTime) { fields.put("roleCTime", roleCTime); }

    public void setRoleLevelMTime(String roleLevelMTime) { fields.put("roleLevelMTime", roleLevelMTime); }

    public void setTotleCoin(String totleCoin) { fields.put("totleCoin", totleCoin); }

    public void setConsumeCoin(String consumeCoin) { fields.put("consumeCoin", consumeCoin); }

    public void setConsumeTime(String consumeTime) { fields.put("consumeTime", consumeTime); }

    public void setProductId(String productId) { fields.put("productId", productId); }

    public void setProductName(String productName) { fields.put("productName", productName); }

    public void setProductPrice(String productPrice) { fields.put("productPrice", productPrice); }

    public void setRemainCoin(String remainCoin) { fields.put("remainCoin", remainCoin); }

    public void setRanking(String ranking) { fields.put("ranking", ranking); }

    public void setPowerChangeTime(String powerChangeTime) { fields.put("powerChangeTime", powerChangeTime); }

    @Override
    public String toString() {
        return fields.toString();
    }
}
