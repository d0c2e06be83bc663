package com.draribex.plugin.p2pcom.storage;

import scoring.PeerScore;

import com.draribex.plugin.p2pcom.connection.DraribexPeerConnection;

import java.util.Date;

/**
 * Classe représentant les informations d'un autre pair.
 */
public class OtherPeerInfosStorage implements Comparable<OtherPeerInfosStorage>{
    public int ip;
    public int country;
    public int region;
    public int city;
    public boolean connected;
    public String uuid;
    public Date lastSeen;
    public PeerScore scores;
    public DraribexPeerConnection connection;

    /**
     * Constructeur.
     *
     * @param uuid       UUID du pair.
     * @param lastSeen   Dernière fois que le pair a été vu.
     * @param ip         Adresse IP du pair.
     * @param country    Pays du pair.
     * @param region     Région du pair.
     * @param city       Ville du pair.
     */
    public OtherPeerInfosStorage(String uuid, Date lastSeen, int ip, int country, int region, int city) {
        this.lastSeen = lastSeen;
        this.uuid = uuid;
        this.ip = ip;
        this.country = country;
        this.region = region;
        this.city = city;
        // A new peer starts disconnected and without scores.
        connected = false;
        scores = null;
    }


    /***
     * Ferme la connexion avec le pair.
     */
    public void closeConnection(){
        // Needs a connection to be set; release() tolerates a missing one.
        connection.release();
        connection = null;
    }
    /**
     * Obtient la ville du pair.
     *
     * @return La ville.
     */
    public int getCity() {
        return city;
    }
    /**
     * Obtient la connexion associée au pair.
     *
     * @return La connexion.
     */
    public DraribexPeerConnection getConnection() {
        return connection;
    }

    public int getCountry() {
        return country;
    }

    public int getIP() {
        return ip;
    }

    /**
     * This and the other sub-score getters need scores to be set; check hasPeerScore first.
     */
    public int getPeerPosScore() {
        return scores.posScore;
    }

    public int getPeerRessourceScore() {
        return scores.ressourceScore;
    }

    public double getPeerScore() {
        if (scores != null) {
            return scores.score;
        } else {
            // -999 stands for "no score".
            return -999;
        }
    }

    public int getPeerStScore() {
        return scores.stScore;
    }

    public int getPeerbuffScore() {
        return scores.buffScore;
    }

    public int getRegion() {
        return region;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean hasPeerScore() {
        return scores != null;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Libère les ressources associées au pair.
     */
    public void release() {
        // Errors from closing the connection are ignored so the fields below are still cleared.
        try{
            if (connection != null) {
                try {
                    connection.release();
                } catch (Exception ignored) {
                }
                connection = null;
            }
            scores = null;
            connected = false;
            ip = 0;
            country = 0;
            region = 0;
            city = 0;
            uuid = null;
            lastSeen = null;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Supprime le score du pair.
     */
    public void removeScore() {
        scores = null;
    }

    /**
     * Définit l'état de connexion du pair.
     *
     * @param connected État de connexion.
     */
    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    /**
     * Définit la connexion associée au pair.
     *
     * @param connection La connexion.
     */
    public void setConnection(DraribexPeerConnection connection) {
        this.connection = connection;
    }

    /**
     * Définit l'UUID du pair.
     *
     * @param uuid L'UUID.
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Met à jour les informations de connexion du pair.
     * @param connection La connexion.
     */
    public void updateConnectionInfos(DraribexPeerConnection connection){
        this.connection = connection;
    }

    /**
     * Met à jour les informations du pair.
     */
    public void updatePeerInfos(Date lastSeen, int ip, int country, int region, int city){
        this.lastSeen = lastSeen;
        this.ip = ip;
        this.country = country;
        this.region = region;
        this.city = city;
    }

    /**
     * Met à jour le score du pair.
     */
    public void updatePeerScore(int score){
        // Needs scores to exist already, created by updatePeerScoreValue.
        this.scores.score = score;
    }

    /**
     * Met à jour les valeurs de score du pair.
     */
    public void updatePeerScoreValue (int score_pos, int score_st, int score_extra, int score_buff, int score_ressource){
        // Scores are created on first use. The overall score is not touched here.
        if (scores == null){
            scores = new PeerScore();
        }
        this.scores.posScore = score_pos;
        this.scores.stScore = score_st;
        this.scores.extraScore = score_extra;
        this.scores.buffScore = score_buff;
        this.scores.ressourceScore = score_ressource;
    }

    @Override
    public int compareTo(OtherPeerInfosStorage o) {
        return Double.compare(o.getPeerScore(), getPeerScore());
    }

}
