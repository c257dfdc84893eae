package com.common.adlibrary.database;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;

import r6.d_2;

import s6.a_2;

public class DaoSession extends AbstractDaoSession {

    private final a_2 adClickDaoConfig;
    private final a_2 punishDaoConfig;

    private final AdClickDao adClickDao;
    private final PunishDao punishDao;

    public DaoSession(Database db, d_2 type, Map<Class<? extends AbstractDao<?, ?>>, a_2>
            daoConfigMap) {
        super(db);

        // Each session works on its own clone of the shared config, so the calls below leave
        // daoConfigMap and other sessions untouched. A missing map entry makes get() return null
        // and clone() throw.
        adClickDaoConfig = daoConfigMap.get(AdClickDao.class).clone();
        adClickDaoConfig.f(type);

        punishDaoConfig = daoConfigMap.get(PunishDao.class).clone();
        punishDaoConfig.f(type);

        adClickDao = new AdClickDao(adClickDaoConfig, this);
        punishDao = new PunishDao(punishDaoConfig, this);

        registerDao(AdClick.class, adClickDao);
        registerDao(Punish.class, punishDao);
    }
    
    public void clear() {
        adClickDaoConfig.b();
        punishDaoConfig.b();
    }

    public AdClickDao getAdClickDao() {
        return adClickDao;
    }

    public PunishDao getPunishDao() {
        return punishDao;
    }

}
