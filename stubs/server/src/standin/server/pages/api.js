// The stand-in's pages call its routes with this (the {"code","data","msg"} envelope).
function api(path, data, token, done) {
    var x = new XMLHttpRequest();
    x.open('POST', path);
    x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');
    if (token) x.setRequestHeader('token', token);
    x.onload = function () {
        var r = JSON.parse(x.responseText);
        if (r.code == 10000) done(r.data);
        else document.getElementById('msg').textContent = r.msg;
    };
    x.send(Object.keys(data).map(function (k) {
        return encodeURIComponent(k) + '=' + encodeURIComponent(data[k]);
    }).join('&'));
}
var query = new URLSearchParams(location.search);
