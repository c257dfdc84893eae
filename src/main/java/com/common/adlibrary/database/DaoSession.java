/*
 * Gives one AdClickDao and one PunishDao to each session. Each DAO is built from a clone of the
 * master's config, so the identity scope of the chosen type belongs to this session alone, and
 * clear empties only this session's cached entities.
 */
package com.common.adlibrary.database;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig adClickDaoConfig;
    private final DaoConfig punishDaoConfig;

    private final AdClickDao adClickDao;
    private final PunishDao punishDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions. If the class was
        // not registered, get returns null and the clone call throws.
        adClickDaoConfig = daoConfigMap.get(AdClickDao.class).clone();
        adClickDaoConfig.initIdentityScope(type);

        punishDaoConfig = daoConfigMap.get(PunishDao.class).clone();
        punishDaoConfig.initIdentityScope(type);

        adClickDao = new AdClickDao(adClickDaoConfig, this);
        punishDao = new PunishDao(punishDaoConfig, this);

        // Registration lets the generic session methods find the right DAO from an entity's class.
        registerDao(AdClick.class, adClickDao);
        registerDao(Punish.class, punishDao);
    }
    
    public void clear() {
        adClickDaoConfig.clearIdentityScope();
        punishDaoConfig.clearIdentityScope();
    }

    public AdClickDao getAdClickDao() {
        return adClickDao;
    }

    public PunishDao getPunishDao() {
        return punishDao;
    }

}
