// Stand-in for the 4399 operate center's user (see cn.m4399.operate.OperateCenter).
package cn.m4399.operate;

public class User {
    private final String uid;
    private final String name;
    private final String nick;

    public User(String uid, String name, String nick) {
        this.uid = uid;
        this.name = name;
        this.nick = nick;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getNick() {
        return nick;
    }

    @Override
    public String toString() {
        return uid + " " + name;
    }
}
